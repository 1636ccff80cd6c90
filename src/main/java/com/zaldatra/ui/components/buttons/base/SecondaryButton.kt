package com.zaldatra.ui.components.buttons.base

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.zaldatra.ui.SecondaryButtonDefaults

/**
 * Button used to act as a secondary action. Uses colors from [SecondaryButtonColors], together with the given text
 * style and enabled state.
 *
 * @param modifier The modifier to apply to this button.
 * @param colors A [SecondaryButtonColors] object for setting [enabledBackground], [disabledBackground], [enabledTextColor]
 * and [disabledTextColor] attributes.
 * @param textStyle The text style for the button's content.
 * @param isEnabled A boolean to determine if button is enabled or disabled.
 * @param text The text for the button's content.
 * @param onClick Callback to be invoked when button is clicked.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    colors: SecondaryButtonColors,
    textStyle: TextStyle,
    isEnabled: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    // Border width, color and shape come from SecondaryButtonDefaults, not from colors, so the
    // border looks the same whether the button is enabled or not. The Button's own border is null,
    // so the border is drawn only once.
    Button(
        onClick = onClick,
        modifier = modifier
            .border(
                width = SecondaryButtonDefaults.borderWidth,
                color = SecondaryButtonDefaults.borderColor,
                shape = SecondaryButtonDefaults.shape,
            )
            .size(width = 325.dp, height = 55.dp),
        enabled = isEnabled,
        contentPadding = PaddingValues(all = 0.dp),
        elevation = null,
        shape = SecondaryButtonDefaults.shape,
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(colors.enabledBackground.toULong()),
            contentColor = Color(colors.enabledTextColor.toULong()),
            disabledBackgroundColor = Color(colors.disabledBackground.toULong()),
            disabledContentColor = Color(colors.disabledTextColor.toULong()),
        ),
    ) {
        // The content color switches with isEnabled, but a color set in textStyle takes precedence
        // over it.
        Text(
            text = text,
            style = textStyle,
        )
    }
}
