package com.zaldatra.presentation.login.customViews.inputFields;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.e_2;
import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.text.font.p_2;
import androidx.compose.ui.text.v_2;

import com.zaldatra.ui.components.inputFields.InputFieldColors;
import com.zaldatra.ui.core.ColorsKt;
import com.zaldatra.ui.core.StylesKt;

import kotlinx.coroutines.e0_2;

import l.f_2;
import l.g_2;

public final class InputFieldStyles {
    public static final f_2 roundedShape = g_2.a(12);
    public static final e_2 fieldPadding = PaddingKt.g(SizeKt.f(e_2.a_2.c), 10, 0.0F, 2);
    public static final float fieldHeight = 80;
    public static final float fieldWidth = 28;
    public static final float iconSpacing = 15;
    public static final long neutralColor = u_2.d;
    public static final v_2 labelStyle = v_2.b(StylesKt.getNormalFont(), ColorsKt.getPrimaryColor(), e0_2.y(12), null, null, null, 0L, 16777212);
    /**
     * Must stay below neutralColor, which it copies; changing neutralColor recolors every pair
     * below that uses placeholderColor.
     */
    public static final long placeholderColor = neutralColor;
    public static final InputFieldColors defaultColors = new InputFieldColors(ColorsKt.getWhiteMaterial100(), new InputFieldColors.ColorPair(u_2.h, placeholderColor), new InputFieldColors.ColorPair(ColorsKt.getPrimaryColor(), placeholderColor), new InputFieldColors.ColorPair(placeholderColor, placeholderColor));
    /**
     * Same object as defaultColors, so active fields look exactly like default ones until this
     * gets its own InputFieldColors.
     */
    public static final InputFieldColors activeColors = defaultColors;
    public static final long errorColor = ColorsKt.getRedEC4D41();
    public static final v_2 errorTextStyle = v_2.b(StylesKt.getNormalFont(), errorColor, e0_2.y(12), p_2.d, null, null, e0_2.y(16), 16646136);
}
