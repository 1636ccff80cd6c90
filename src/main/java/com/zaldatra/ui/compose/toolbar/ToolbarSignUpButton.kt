/*
 * Shows the toolbar's sign-up button: a fixed 69×40 dp white button with rounded corners and a
 * bold, uppercase, primary-colored label that calls onClick. A preview renders it with a no-op
 * click.
 */
package com.zaldatra.ui.compose.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jackpocket.casino.R
import com.zaldatra.ui.core.boldFont
import com.zaldatra.ui.core.primaryColor

@Composable
fun ToolbarSignUpButton(onClick: () -> Unit) {
    Box {
        // With zero content padding the label gets the whole fixed area instead of losing room to
        // the button's default insets.
        Button(
            onClick = onClick,
            modifier = Modifier.size(width = 69.dp, height = 40.dp),
            contentPadding = PaddingValues(0.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = primaryColor,
            )
        ) {
            // Kotlin's uppercase() ignores the device locale, so every device capitalizes the
            // translated string the same way.
            Text(
                text = stringResource(id = R.string.sign_up).uppercase(),
                style = boldFont.copy(fontSize = 12.sp)
            )
        }
    }
}

@Preview
@Composable
private fun PreviewToolbarSignUpButton() {
    // The empty lambda only lets the preview render, because taps do nothing there.
    ToolbarSignUpButton(onClick = {})
}
