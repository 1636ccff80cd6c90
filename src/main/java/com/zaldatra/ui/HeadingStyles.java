package com.zaldatra.ui;

import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.p_2;
import androidx.compose.ui.text.v_2;

import com.zaldatra.ui.core.StylesKt;

import kotlinx.coroutines.e0_2;

public final class HeadingStyles {
    public static final TextStyle bodyStyle;
    public static final TextStyle heavyHeadingStyle;

    static {
        // Both styles use one color; bodyColor only aliases headingColor.
        long headingColor = u_2.d;
        long bodyColor = headingColor;

        heavyHeadingStyle = v_2.b(
                StylesKt.getHeavySecondaryFont(),
                headingColor,
                e0_2.y(45),
                null,
                null,
                null,
                0L,
                16777212
        );

        // Unlike the heading, this passes p_2.d and a last argument of 16777208 instead of
        // 16777212.
        bodyStyle = v_2.b(
                StylesKt.getNormalFont(),
                bodyColor,
                e0_2.y(15),
                p_2.d,
                null,
                null,
                0L,
                16777208
        );
    }
}
