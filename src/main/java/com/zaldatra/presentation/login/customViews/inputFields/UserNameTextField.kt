/*
 * Renders the log-in username input through the shared EditTextField. It uses the same colours and
 * text styling as the password field: typed text in the normal font in blueA6BDDE, and the hint in
 * the ambient text style. The field is hoisted, with the value coming from text and edits going to
 * onTextChanged. Automatic capitalisation is switched off, so the keyboard does not upper-case the
 * first letter.
 */
package com.zaldatra.presentation.login.customViews.inputFields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.jackpocket.casino.R
import com.zaldatra.ui.components.inputFields.EditTextField
import com.zaldatra.ui.components.inputFields.TextFieldColors
import com.zaldatra.ui.components.inputFields.TextFieldConfig
import com.zaldatra.ui.core.NormalFont
import com.zaldatra.ui.core.blueA6BDDE

@Composable
fun UserNameTextField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChanged: (String) -> Unit,
) {
    // The keyboard shows a Next key, but the KeyboardActions is empty, so this field adds no
    // handler of its own for that key. The password field, by contrast, clears focus on Done.
    EditTextField(
        modifier = modifier,
        textFieldConfig = TextFieldConfig(
            text = text,
            hint = stringResource(R.string.Login_UserEditHint),
            textFieldColors = InputFieldStyles.defaultColors,
            fieldColors = TextFieldColors(
                text = NormalFont.copy(color = blueA6BDDE),
                hint = LocalTextStyle.current,
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions()
        ),
        onTextChange = onTextChanged
    )
}
