/*
 * Defines the border of secondary buttons: a 1dp white outline around a shape with 12dp rounded
 * corners.
 */
package com.zaldatra.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shared border values, each set once when the object loads.
 */
object SecondaryButtonDefaults {
    val borderWidth = 1.dp
    val borderColor = Color.White
    val shape = RoundedCornerShape(12.dp)
}
