package com.zaldatra.ui.components.inputFields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Immutable

/**
 * @param text - actual text content value
 * @param hint - is text when the field is empty
 *
 **/
@Immutable
data class EditTextFieldAttributes(
    val text: String,
    val hint: String?,
    val colors: EditTextFieldsColors,
    val textStyle: EditTextFontStyling,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions
)
