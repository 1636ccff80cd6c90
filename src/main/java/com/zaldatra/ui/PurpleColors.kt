/*
 * Pairs white with the shared Purple12081E color in one object.
 */
package com.zaldatra.ui

import androidx.compose.ui.graphics.Color
import com.zaldatra.ui.core.Purple12081E

object PurpleColors {
    val defaultColor = Color.White
    val purpleColor = Purple12081E
}
