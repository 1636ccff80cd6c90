/*
 * Carries the colors, label casing and optional text style that BottomNavigationView reads when
 * drawing.
 */
package com.zaldatra.ui.components.navigation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class BottomNavigationViewStyle(
    val backgroundColor: Color,
    val selectedColor: Color,
    val unselectedColor: Color,
    val isLabelUppercase: Boolean = true,
    val labelTextStyle: TextStyle?
)
