/*
 * Styling for a message dialog as immutable Compose values, with a divider color and two button
 * styles that carry their own elevation.
 */
package com.zaldatra.ui.components.dialogs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * shape is the only field with a default, RectangleShape; every color, text style and button style
 * must be passed.
 */
data class MessageDialogStyling(
    val shape: Shape = RectangleShape,
    val backgroundColor: Color,
    val dividerColor: Color,
    val titleStyle: TextStyle,
    val messageStyle: TextStyle,
    val firstButtonStyle: ButtonStyle,
    val secondButtonStyle: ButtonStyle
) {

    /**
     * Separate from AlertPopupStyling.ButtonStyle: it adds elevation and has no upper-case flag.
     */
    data class ButtonStyle(
        val backgroundColor: Color,
        val textStyle: TextStyle,
        val shape: Shape,
        val elevation: Dp,
    )
}
