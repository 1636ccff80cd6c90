package com.zaldatra.ui;

import androidx.compose.ui.graphics.u_2;

import com.zaldatra.ui.core.ColorsKt;

public final class PurpleColors {
    public static final long defaultColor;
    public static final long purpleColor = ColorsKt.getPurple12081E();

    static {
        // Assigned once here, when the class initializes.
        defaultColor = u_2.d;
    }

}
