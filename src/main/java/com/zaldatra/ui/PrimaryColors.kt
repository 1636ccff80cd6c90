/*
 * Exposes the shared primary color through a PrimaryColors object.
 */
package com.zaldatra.ui

import com.zaldatra.ui.core.PrimaryColor

object PrimaryColors {
    /**
     * Read once from ColorsKt when this class first initializes.
     */
    val primaryColor = PrimaryColor
}
