package com.zaldatra.ui;

import androidx.compose.ui.graphics.u_2;

import com.zaldatra.ui.components.button.WhitelabelOutlineButtonType;
import com.zaldatra.ui.core.ColorsKt;

public final class OutlineButtonStyles {

    public static final int borderCount = 5;
    public static final float cornerRadius = 16;
    public static final WhitelabelOutlineButtonType defaultOutlineType = WhitelabelOutlineButtonType.Type2;
    public static final long defaultColor = u_2.d;
    /**
     * colorD to colorG all copy defaultColor, which is set just above them, so the five values
     * always match.
     */
    public static final long colorD = defaultColor;
    public static final long colorE = defaultColor;
    public static final long colorF = defaultColor;
    public static final long colorG = defaultColor;
    public static final long grayColor = ColorsKt.getGrayC4C4C4();
    public static final long primaryColor = ColorsKt.getPrimaryColor();

}
