package com.zaldatra.ui;

import com.zaldatra.ui.core.ColorsKt;

public final class SecondaryColors {
    public static final SecondaryColors INSTANCE = new SecondaryColors();

    public static final long secondaryColor = ColorsKt.getSecondaryColor();
    /**
     * whiteColor and whiteColorAlt both read ColorsKt.getWhite(), so they hold the same value.
     */
    public static final long whiteColor = ColorsKt.getWhite();
    public static final long whiteColorAlt = ColorsKt.getWhite();
}
