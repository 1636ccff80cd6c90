package com.zaldatra.ui.components.inputFields

import androidx.compose.ui.text.TextStyle

/**
 * @param hintTextStyle: [TextStyle] - the text style for the hint text
 * @param contentStyle: [TextStyle] - the text style for the edit text content
 **/
data class EditTextFontStyling(
    val hintTextStyle: TextStyle?,
    val contentStyle: TextStyle,
)
