package com.zaldatra.ui;

import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.text.v_2;

import com.zaldatra.ui.core.ColorsKt;
import com.zaldatra.ui.core.StylesKt;

import kotlinx.coroutines.e0_2;

public final class FontStyles {
    public static final FontStyles INSTANCE = new FontStyles();

    // Font Styles
    public static final v_2 captionStyleAlt;
    public static final long secondaryColor = ColorsKt.getSecondaryColor();
    /**
     * Field initializers run in textual order before the static block, so defaultColor is set when
     * the styles read it. Moving the block above this line would read 0.
     */
    public static final long defaultColor = u_2.d;
    public static final v_2 captionStyle;

    static {
        // Both caption styles use identical arguments, so changing only one makes them differ.
        captionStyle = v_2.b(
                StylesKt.getNormalFont(),
                defaultColor,
                e0_2.y(12),
                null,
                null,
                null,
                0L,
                16777212
        );

        captionStyleAlt = v_2.b(
                StylesKt.getNormalFont(),
                defaultColor,
                e0_2.y(12),
                null,
                null,
                null,
                0L,
                16777212
        );
    }
}
