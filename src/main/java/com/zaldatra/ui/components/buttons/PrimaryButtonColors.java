/*
 * Holds the five colors of a primary button, each as a raw long: background and text for the
 * enabled and disabled states, plus an outline for the enabled state. It gives them value
 * semantics. Its equals, hashCode and toString all walk the same five fields in the same order, so
 * two instances built from equal longs are interchangeable in comparisons and as map keys.
 */
package com.zaldatra.ui.components.buttons;

import androidx.compose.ui.graphics.u_2;


public final class PrimaryButtonColors {
    public final long enabledBackground;
    public final long disabledBackground;
    public final long enabledTextColor;
    public final long disabledTextColor;
    public final long enabledOutlineColor;

    public PrimaryButtonColors(long enabledBackground,long disabledBackground,long enabledTextColor,
                               long disabledTextColor,long enabledOutlineColor){
        this.enabledBackground = enabledBackground;
        this.disabledBackground = disabledBackground;
        this.enabledTextColor = enabledTextColor;
        this.disabledTextColor = disabledTextColor;
        this.enabledOutlineColor = enabledOutlineColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null, or any other type including SecondaryButtonColors, returns false here.
        if (!(o instanceof PrimaryButtonColors)) {
            return false;
        }
        PrimaryButtonColors primaryButtonColors = (PrimaryButtonColors) o;
        // The longs are compared directly with !=, and the first pair that differs returns false.
        if (this.enabledBackground != primaryButtonColors.enabledBackground ||
                this.disabledBackground != primaryButtonColors.disabledBackground) {
            return false;
        }
        if (this.enabledTextColor != primaryButtonColors.enabledTextColor ||
                this.disabledTextColor != primaryButtonColors.disabledTextColor) {
            return false;
        }
        if (this.enabledOutlineColor == primaryButtonColors.enabledOutlineColor) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the five Long.hashCode values with multiplier 31 in field order, and int overflow
        // wraps silently. With only enabledBackground = 1 and the rest 0, the result is 31^4 =
        // 923521, while only enabledOutlineColor = 1 gives 1.
        return (((Long.hashCode(this.enabledBackground) * 31 + Long.hashCode(this.disabledBackground)) * 31
                + Long.hashCode(this.enabledTextColor)) * 31 + Long.hashCode(this.disabledTextColor)) * 31
                + Long.hashCode(this.enabledOutlineColor);
    }

    @Override
    public final java.lang.String toString() {
        // Each color goes through u_2.h rather than being printed as the raw long.
        String enabledBackgroundText = u_2.h(this.enabledBackground);
        String disabledBackgroundText = u_2.h(this.disabledBackground);
        String enabledTextColorText = u_2.h(this.enabledTextColor);
        String disabledTextColorText = u_2.h(this.disabledTextColor);
        String enabledOutlineColorText = u_2.h(this.enabledOutlineColor);
        return "PrimaryButtonColors(enabledBackground="
                + enabledBackgroundText + ", disabledBackground="
                + disabledBackgroundText + ", enabledTextColor="
                + enabledTextColorText + ", disabledTextColor="
                + disabledTextColorText + ", enabledOutlineColor="
                + enabledOutlineColorText + ")";
    }
}
