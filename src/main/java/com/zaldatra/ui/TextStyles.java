package com.zaldatra.ui;

import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.text.v_2;

import com.zaldatra.ui.core.StylesKt;

import kotlinx.coroutines.e0_2;

public final class TextStyles {
    public static final float cornerPadding = 16;

    public static final float headerHeight = 169;

    public static final float buttonHeight = 59;

    public static final float fieldSpacing = 32;

    /**
     * Both styles share the same last argument and differ only in font and sizes: 14 and 20 here,
     * 20 and 28 below.
     */
    public static final v_2 normalTextStyle = v_2.b(StylesKt.getNormalFont(), u_2.d, e0_2.y(14), null, null, null, e0_2.y(20), 16646140);
    public static final v_2 boldTextStyle = v_2.b(StylesKt.getBoldFont(), u_2.d, e0_2.y(20), null, null, null, e0_2.y(28), 16646140);



}
