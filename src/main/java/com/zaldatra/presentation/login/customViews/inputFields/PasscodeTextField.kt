/*
 * Renders a numeric passcode field with an optional error message beneath it, stacked in a Column.
 * A non-null errorText drives two things together: a 1 dp border in the error colour around the
 * field, and the message shown below it after a 12 dp gap. A null errorText removes both. The text
 * is hoisted, edits go to onTextChanged, and the keyboard's Done key calls onDone, so the caller
 * decides what submitting means. modifier applies to the whole column, while passcodeFieldModifier
 * applies only to the input.
 */
package com.zaldatra.presentation.login.customViews.inputFields

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jackpocket.casino.R
import com.zaldatra.ui.components.inputFields.EditTextField
import com.zaldatra.ui.components.inputFields.TextFieldColors
import com.zaldatra.ui.components.inputFields.TextFieldConfig
import com.zaldatra.ui.core.NormalFont
import com.zaldatra.ui.core.SemiBoldFont
import com.zaldatra.ui.core.gray666666
import com.zaldatra.ui.OutlineButtonStyles

@Composable
fun PasscodeTextField(
    modifier: Modifier = Modifier,
    passcodeFieldModifier: Modifier = Modifier,
    text: String,
    errorText: String?,
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit
) {
    Column(modifier = modifier) {
        // Typed digits and the hint are both 14 sp: digits use the normal font in gray666666, and
        // the hint uses the semibold font in the outline button foreground colour. When an error
        // is shown, Modifier.then yields the caller's passcodeFieldModifier chain with the border
        // appended after it. Any padding the caller added therefore sits outside the border.
        EditTextField(
            textFieldConfig = TextFieldConfig(
                text = text,
                hint = stringResource(id = R.string.login_2fa_passcode_hint),
                textFieldColors = InputFieldStyles.activeColors,
                fieldColors = TextFieldColors(
                    text = NormalFont.copy(
                        color = gray666666,
                        fontSize = 14.sp
                    ),
                    hint = SemiBoldFont.copy(
                        color = OutlineButtonStyles.foregroundColor,
                        fontSize = 14.sp
                    ),
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { onDone() }),
            ),
            // Outline the field in the error colour while an error is shown
            modifier = if (errorText != null) Modifier.then(
                passcodeFieldModifier.border(
                    width = 1.dp,
                    color = InputFieldStyles.errorColor,
                    shape = InputFieldStyles.roundedShape,
                ),
            ) else passcodeFieldModifier,
            onTextChange = onTextChanged
        )

        // Only null hides the message. An empty string still adds the border, the spacer and an
        // empty Text.
        if (errorText != null) {
            Spacer(modifier = Modifier.size(12.dp))
            // fillMaxWidth gives the Text the column's full width, which textAlign needs in order
            // to position the message. Without it, the Text would wrap its content and the
            // alignment would have no visible effect.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = OutlineButtonStyles.errorTextStartPadding),
                text = errorText,
                textAlign = OutlineButtonStyles.errorTextAlign,
                style = InputFieldStyles.errorTextStyle,
            )
        }
    }
}
