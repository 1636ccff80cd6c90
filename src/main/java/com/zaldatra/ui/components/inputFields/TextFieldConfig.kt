package com.zaldatra.ui.components.inputFields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * A field's attributes under the names the log-in fields give them: its colours as
 * textFieldColors, its text styles as fieldColors.
 */
fun TextFieldConfig(
    text: String,
    hint: String?,
    textFieldColors: EditTextFieldsColors,
    fieldColors: EditTextFontStyling,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) = EditTextFieldAttributes(text, hint, textFieldColors, fieldColors, keyboardOptions, keyboardActions)

/** The content and hint styles of a field, the content first. */
fun TextFieldColors(text: TextStyle, hint: TextStyle?) = EditTextFontStyling(hintTextStyle = hint, contentStyle = text)

/** A password field's reveal and hide labels with their styles. */
fun RevealToggleConfig(showText: String, hideText: String, showTextStyle: TextStyle, hideTextStyle: TextStyle) =
    PasswordTrailingTextAttributes(showText, hideText, showTextStyle, hideTextStyle)

/** EditTextField with its attributes as textFieldConfig. */
@Composable
fun EditTextField(modifier: Modifier = Modifier, textFieldConfig: EditTextFieldAttributes, onTextChange: (String) -> Unit) =
    EditTextField(textFieldConfig, modifier, onTextChanged = onTextChange)
