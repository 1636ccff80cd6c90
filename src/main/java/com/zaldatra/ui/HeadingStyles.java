/*
 * Builds two shared Compose text styles once, in the static initializer, when the class is first
 * used: a 45 sp heading in the heavy secondary font and a 15 sp body in the normal font. Both
 * fields are final and are assigned only there, so every caller reads the same two instances.
 */
package com.zaldatra.ui;

import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.v_2;

import com.zaldatra.ui.core.StylesKt;

import androidx.compose.ui.unit.TextUnitKt;

public final class HeadingStyles {
    public static final TextStyle bodyStyle;
    public static final TextStyle heavyHeadingStyle;

    static {
        // Both styles use one color.
        long textColor = u_2.d;

        heavyHeadingStyle = v_2.b(
                StylesKt.getHeavySecondaryFont(),
                textColor,
                TextUnitKt.getSp(45),
                null,
                null,
                null,
                0L,
                16777212
        );

        // Unlike the heading, this passes FontWeight.Medium and a last argument of 16777208 instead of
        // 16777212.
        bodyStyle = v_2.b(
                StylesKt.getNormalFont(),
                textColor,
                TextUnitKt.getSp(15),
                FontWeight.Companion.getMedium(),
                null,
                null,
                0L,
                16777208
        );
    }
}
