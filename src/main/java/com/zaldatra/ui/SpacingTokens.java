package com.zaldatra.ui;

import androidx.compose.ui.graphics.u_2;

/**
 * Shared spacing values, each static and set once when the class loads.
 */
public final class SpacingTokens {
    public static final float borderWidth = 1;
    public static final long defaultBackground = u_2.d;
    public static final l.f_2 smallSpacing = l.g_2.a(12);

}
