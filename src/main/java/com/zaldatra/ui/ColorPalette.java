package com.zaldatra.ui;

/**
 * Color constants built once from fixed long values when the class loads.
 */
public final class ColorPalette {
    public static final ColorPalette INSTANCE = new ColorPalette();
    public static final long grayColor = y.c_2.c(4287912925L);

    public static final long primaryColorDark = y.c_2.c(4279371806L);

    public static final long whiteColor = y.c_2.c(4294967295L);
}
