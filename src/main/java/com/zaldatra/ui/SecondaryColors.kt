/*
 * Holds the secondary background color and the white used for titles and text alongside it.
 */
package com.zaldatra.ui

import com.zaldatra.ui.core.SecondaryColor
import com.zaldatra.ui.core.White

object SecondaryColors {
    val backgroundColor = SecondaryColor
    /**
     * titleColor and textColor both read White, so they hold the same value.
     */
    val titleColor = White
    val textColor = White
}
