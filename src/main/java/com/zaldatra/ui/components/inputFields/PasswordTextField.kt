/*
 * Wraps the shared text field with a show/hide toggle for password entry. One remembered flag,
 * starting as hidden, chooses the masking transformation and the trailing control's text, style,
 * description and eye icon. Tapping the control flips the flag, and the next composition updates
 * all of them together. Emptying the field resets the flag to hidden.
 */
package com.zaldatra.ui.components.inputFields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.jackpocket.casino.R

/**
 * @param editTextFieldAttributes: [EditTextFieldAttributes]
 * @param passwordTrailingTextAttributes: [PasswordTrailingTextAttributes]
 * @param onTextChanged: (String) -> Unit
 **/
@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    editTextFieldAttributes: EditTextFieldAttributes,
    passwordTrailingTextAttributes: PasswordTrailingTextAttributes,
    onTextChanged: (String) -> Unit,
) {
    // Starts true so input is masked on first display. Being remembered rather than saved, the
    // flag survives recomposition but returns to hidden if the composable leaves composition.
    val isPasswordHidden: MutableState<Boolean> = remember { mutableStateOf(true) }
    // Masking only changes how the text is drawn. The text in editTextFieldAttributes and the
    // values passed to onTextChanged stay the plain characters.
    val visualTransformation: VisualTransformation = if (isPasswordHidden.isPasswordHidden()) {
        PasswordVisualTransformation()
    } else {
        VisualTransformation.None
    }

    val trailingTextContent: @Composable () -> Unit = {
        // if text field is empty, dont show the trailing text and hide the password again
        if (editTextFieldAttributes.text.isEmpty()) {
            // This runs whenever the lambda composes with empty text, for example after the user
            // deletes every character while revealed, so the next password typed starts masked.
            isPasswordHidden.value = true
        } else {
            // The description names what a tap will do, not the current state: while hidden, the
            // show description is used.
            val description = stringResource(
                if (isPasswordHidden.isPasswordHidden()) {
                    R.string.show_password_description
                } else {
                    R.string.hide_password_description
                },
            )
            //  txt composable
            val onClick = { isPasswordHidden.value = !isPasswordHidden.isPasswordHidden() }
            // The whole row is the tap target, so the text, the icon and the 8dp horizontal
            // padding all toggle the flag.
            Row(
                modifier = Modifier
                    .semantics(false) {
                        role = Role.Button
                        heading()
                    }
                    .clickable { onClick() }
                    .padding(
                        horizontal = 8.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    modifier = Modifier
                        .semantics {
                            // The text's description is what assistive services announce. The eye
                            // icon clears its own semantics, so it adds nothing.
                            contentDescription = description
                        },
                    text = if (isPasswordHidden.isPasswordHidden()) {
                        // While hidden, the reveal text and reveal style are shown. After a tap,
                        // the hide pair replaces them.
                        passwordTrailingTextAttributes.revealPasswordCtaText
                    } else {
                        passwordTrailingTextAttributes.hidePasswordCtaText
                    },
                    style = if (isPasswordHidden.isPasswordHidden()) {
                        passwordTrailingTextAttributes.revealTextStyle
                    } else {
                        passwordTrailingTextAttributes.hideTextStyle
                    },
                )
                // eye icon composable
                PasswordIconView(isPasswordHidden = isPasswordHidden.isPasswordHidden())
            }
        }
    }

    EditTextField(
        modifier = modifier,
        editTextFieldAttributes = editTextFieldAttributes,
        trailingIcon = trailingTextContent,
        visualTransformation = visualTransformation,
        onTextChanged = onTextChanged,
    )
}

/**
 * Reads the state's value. In composable scopes this read is tracked, so a change triggers
 * recomposition.
 */
private fun MutableState<Boolean>.isPasswordHidden(): Boolean = value

@Composable
fun PasswordIconView(isPasswordHidden: Boolean) {
    Icon(
        painter = painterResource(
            id = when(isPasswordHidden) {
                // Like the text, the icon shows the action: while hidden, the show-eye drawable is
                // used.
                true -> R.drawable.ic_eye_show
                else -> R.drawable.ic_eye_hide
            }
        ),
        contentDescription = null,
        modifier = Modifier.clearAndSetSemantics { },
        tint = Color.Unspecified
    )
}
