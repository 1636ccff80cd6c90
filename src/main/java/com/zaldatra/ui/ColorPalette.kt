/*
 * Gathers three named colors used across the UI into one object for shared access.
 */
package com.zaldatra.ui

import androidx.compose.ui.graphics.Color

/**
 * Color constants built once from fixed long values when the class loads.
 */
object ColorPalette {
    val grayColor = Color(0xFF945BDD)

    val primaryColorDark = Color(0xFF12081E)

    val whiteColor = Color(0xFFFFFFFF)
}
