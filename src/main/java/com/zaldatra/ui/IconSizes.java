package com.zaldatra.ui;

public final class IconSizes {
    /**
     * The only icon size here, built from 15 when the class loads.
     */
    public static final l.f_2 iconSmall = l.g_2.a(15);

}
