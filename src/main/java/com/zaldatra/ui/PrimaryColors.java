package com.zaldatra.ui;

import com.zaldatra.ui.core.ColorsKt;

public final class PrimaryColors {
    /**
     * Read once from ColorsKt when this class first initializes.
     */
    public static final long primaryColor = ColorsKt.getPrimaryColor();

}
