/*
 * Renders the log-in password input by filling in the configuration of the shared
 * PasswordTextField. The configuration sets the text and hint styling, a password keyboard whose
 * Done key clears focus, and show and hide labels for the reveal toggle, each with its own 9 sp
 * style. The shown value comes from text, and every edit goes straight to onTextChanged, so the
 * caller must feed the new value back for typing to appear. The private overload at the bottom
 * only renames the callback parameter when forwarding.
 */
package com.zaldatra.presentation.login.customViews.inputFields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

import com.jackpocket.casino.R
import com.zaldatra.ui.components.inputFields.EditTextFieldAttributes
import com.zaldatra.ui.components.inputFields.PasswordTextField
import com.zaldatra.ui.components.inputFields.PasswordTrailingTextAttributes
import com.zaldatra.ui.components.inputFields.RevealToggleConfig
import com.zaldatra.ui.components.inputFields.TextFieldColors
import com.zaldatra.ui.components.inputFields.TextFieldConfig
import com.zaldatra.ui.core.NormalFont
import com.zaldatra.ui.core.blueA6BDDE

/**
 * Typed text uses the normal font in blueA6BDDE, while the hint keeps the ambient LocalTextStyle.
 */
@Composable
fun LoginPasswordTextField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChanged: (String) -> Unit,
) {
    // The focus manager is read here, during composition, because the Done handler runs later and
    // cannot read composition locals itself.
    val localFocusManager = LocalFocusManager.current

    // This resolves to the private overload below because of the onTextChange name. That
    // overload's call passes onTextChanged, which only the imported function accepts, so it does
    // not recurse.
    PasswordTextField(
        modifier = modifier,
        textFieldConfig = TextFieldConfig(
            text = text,
            hint = stringResource(R.string.Login_PasswordEditHint),
            textFieldColors = InputFieldStyles.defaultColors,
            fieldColors = TextFieldColors(
                text = NormalFont.copy(color = blueA6BDDE),
                hint = LocalTextStyle.current,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                localFocusManager.clearFocus(true)
            })
        ),
        revealToggleConfig = RevealToggleConfig(
            showText = stringResource(id = R.string.Login_RevealShowText),
            hideText = stringResource(id = R.string.Login_RevealHideText),
            showTextStyle = NormalFont.copy(
                color = Color.White,
                fontSize = 9.sp
            ),
            hideTextStyle = NormalFont.copy(
                color = InputFieldStyles.neutralColor,
                fontSize = 9.sp
            )
        ),
        onTextChange = onTextChanged
    )
}

/** PasswordTextField as the log-in form names its parts. */
@Composable
private fun PasswordTextField(
    modifier: Modifier,
    textFieldConfig: EditTextFieldAttributes,
    revealToggleConfig: PasswordTrailingTextAttributes,
    onTextChange: (String) -> Unit,
) = PasswordTextField(modifier, textFieldConfig, revealToggleConfig, onTextChanged = onTextChange)
