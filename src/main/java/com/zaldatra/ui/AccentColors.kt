/*
 * Holds three accent colors for reuse: one fixed literal and two shared palette colors.
 */
package com.zaldatra.ui

import androidx.compose.ui.graphics.Color
import com.zaldatra.ui.core.Green21AA2E
import com.zaldatra.ui.core.LightPrimaryColor

object AccentColors {
    /**
     * Unlike the other two colors, this one is a fixed literal rather than read from ColorsKt.
     */
    val accentColor = Color(0xFFB6DEBB)

    val greenColor = Green21AA2E
    val lightPrimaryColor = LightPrimaryColor
}
