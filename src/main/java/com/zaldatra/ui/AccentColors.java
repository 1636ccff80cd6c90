package com.zaldatra.ui;

import com.zaldatra.ui.core.ColorsKt;

public final class AccentColors {
    public static final AccentColors INSTANCE = new AccentColors();

    /**
     * Unlike the other two colors, this one is a fixed literal rather than read from ColorsKt.
     */
    public static final long accentColor = y.c_2.c(4290174651L);

    public static final long greenColor = ColorsKt.getGreen21AA2E();
    public static final long lightPrimaryColor = ColorsKt.getLightPrimaryColor();
}
