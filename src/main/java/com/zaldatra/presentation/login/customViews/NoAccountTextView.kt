/*
 * Shows a white lead-in sentence followed by a bold, uppercase sign-up action in the secondary
 * color. It calls onGoSignUp when the text is tapped or when it is activated through
 * accessibility.
 */
package com.zaldatra.presentation.login.customViews

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.jackpocket.casino.R
import com.zaldatra.ui.core.normalFont
import com.zaldatra.ui.core.primaryFontFamily
import com.zaldatra.ui.core.secondaryColor

@Composable
fun NoAccountTextView(
    modifier: Modifier = Modifier,
    onGoSignUp: () -> Unit,
) {
    val text = stringResource(R.string.Login_Main_Text_BeforeSignup)
    val textAction = stringResource(R.string.Login_Main_Button_Signup)
    // remember has no keys, so the styled string is built once and then reused across
    // recompositions.
    val annotatedText = remember {
        buildAnnotatedString {
            withStyle(SpanStyle(color = Color.White)) {
                append(text)
            }
            // The annotation is never popped, so it covers everything appended after it: the space
            // and the action text.
            pushStringAnnotation(
                tag = "signUp",
                annotation = "signUp"
            )
            withStyle(
                style = SpanStyle(
                    color = secondaryColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFontFamily
                )
            ) {
                append(" ")
                append(textAction.uppercase())
            }
        }
    }
    // The onClick ignores the tapped offset, so a tap on any part of the text, not just the
    // action, calls onGoSignUp.
    ClickableText(
        text = annotatedText,
        modifier = modifier.semantics {
            // This semantics action lets accessibility services trigger the same sign-up callback;
            // returning true reports the action as handled.
            onClick(label = null) {
                role = Role.Button
                onGoSignUp()
                true
            }
        },
        style = normalFont.copy(
            color = Color.White,
            fontSize = 14.sp
        ),
        onClick = { onGoSignUp() }
    )
}
