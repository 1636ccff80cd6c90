package com.zaldatra.ui.components.buttons

import androidx.compose.ui.text.TextStyle
import com.zaldatra.ui.components.button.WhitelabelOutlineButtonType
import com.zaldatra.ui.core.boldFont

/** Model describing a "primary action" button */
public data class PrimaryButtonAttributes(
    val text: String,
    val isDarkButtonBackground: Boolean,
    val outlineType: WhitelabelOutlineButtonType,
    val isEnabled: Boolean,
    val isLoading: Boolean? = null,
    val textStyle: TextStyle = boldFont,
)
