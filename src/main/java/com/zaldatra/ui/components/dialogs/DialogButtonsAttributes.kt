/*
 * Button labels and click callbacks for a dialog; secondButton may be null, and both callbacks
 * default to doing nothing.
 */
package com.zaldatra.ui.components.dialogs

data class DialogButtonsAttributes(
    val firstButton: String = "OK",
    val secondButton: String? = null,
    val onFirstButtonClicked: () -> Unit = {},
    val onSecondButtonClicked: () -> Unit = {}
)
