/*
 * Holds the text and styles for the password field's two trailing toggle states.
 */
package com.zaldatra.ui.components.inputFields

import androidx.compose.ui.text.TextStyle

data class PasswordTrailingTextAttributes(
    val revealPasswordCtaText: String,
    val hidePasswordCtaText: String,
    val revealTextStyle: TextStyle,
    val hideTextStyle: TextStyle,
)
