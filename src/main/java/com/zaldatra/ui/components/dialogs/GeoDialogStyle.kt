package com.zaldatra.ui.components.dialogs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * Surface shape and colour of a geo dialog, and the styles of its title and message.
 */
data class GeoDialogStyle(
    val shape: Shape,
    val color: Color,
    val titleStyle: TextStyle,
    val messageStyle: TextStyle,
)
