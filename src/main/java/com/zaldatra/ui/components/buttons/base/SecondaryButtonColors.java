/*
 * Holds four button colors as raw longs: background and text, each for the enabled and disabled
 * states. It gives them value semantics through equals, hashCode and toString over those fields in
 * one fixed order. It matches PrimaryButtonColors without the outline color, but instances of the
 * two classes never compare equal.
 */
package com.zaldatra.ui.components.buttons.base;

import androidx.compose.ui.graphics.u_2;


public final class SecondaryButtonColors {

    public final long enabledBackground;
    public final long disabledBackground ;
    public final long enabledTextColor;
    public final long disabledTextColor;

    public SecondaryButtonColors(long enabledBackground, long disabledBackground, long enabledTextColor, long disabledTextColor) {
        this.enabledBackground = enabledBackground;
        this.disabledBackground = disabledBackground;
        this.enabledTextColor = enabledTextColor;
        this.disabledTextColor = disabledTextColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null, or another type including PrimaryButtonColors, fails here.
        if (!(obj instanceof SecondaryButtonColors)) {
            return false;
        }
        SecondaryButtonColors secondaryButtonColors = (SecondaryButtonColors) obj;
        // All four longs must match, and && stops at the first pair that differs.
        if (this.enabledBackground == secondaryButtonColors.enabledBackground && this.disabledBackground == secondaryButtonColors.disabledBackground && this.enabledTextColor == secondaryButtonColors.enabledTextColor && this.disabledTextColor == secondaryButtonColors.disabledTextColor) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based fold over four fields: only enabledBackground = 1 with the rest 0
        // gives 31^3 = 29791, and only disabledTextColor = 1 gives 1.
        return ((Long.hashCode(this.enabledBackground) * 31 + Long.hashCode(this.disabledBackground)) * 31
                + Long.hashCode(this.enabledTextColor)) * 31 + Long.hashCode(this.disabledTextColor);
    }

    @Override
    public final java.lang.String toString() {
        // Colors are formatted by u_2.h, as in PrimaryButtonColors.
        String enabledBackgroundText = u_2.h(this.enabledBackground);
        String disabledBackgroundText = u_2.h(this.disabledBackground);
        String enabledTextColorText = u_2.h(this.enabledTextColor);
        String disabledTextColorText = u_2.h(this.disabledTextColor);
        return "SecondaryButtonColors(enabledBackground="
                + enabledBackgroundText + ", disabledBackground="
                + disabledBackgroundText + ", enabledTextColor="
                + enabledTextColorText + ", disabledTextColor="
                + disabledTextColorText + ")";
    }
}
