package com.zaldatra.ui.components.buttons.base

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.jackpocket.casino.R
import com.zaldatra.ui.PrimaryButtonDefaults
import com.zaldatra.ui.components.buttons.PrimaryButtonColors
import com.zaldatra.ui.components.progress.DotProgressView

/**
 * Primary action button. Uses colors from [PrimaryButtonColors], together with the given text style and enabled state.
 * This button also allows for a button to have a loading animation replacing the button text when this is updating.
 *
 * @param modifier A [Modifier] object to apply view modifications to this button.
 * @param colors A [PrimaryButtonColors] object for setting [enabledBackground], [disabledBackground], [enabledTextColor]
 * and [disabledTextColor] attributes, as well as the outline tint.
 * @param textStyle The text style for the button's content.
 * @param isEnabled A boolean to determine if button is enabled or disabled.
 * @param isLoading Optional attribute, if true, replaces [text] with a loading animation.
 * @param text The text for the button's content.
 * @param onClick Callback to be invoked when the button is clicked.
 */
@Composable
public fun PrimaryButton(
    modifier: Modifier = Modifier,
    colors: PrimaryButtonColors,
    textStyle: TextStyle,
    isEnabled: Boolean,
    isLoading: Boolean? = null,
    text: String,
    onClick: () -> Unit,
) {
    // The fixed 334 x 62 dp box holds the Button and the outline image in the same bounds. The
    // image is declared later, so it draws on top of the button.
    Box(
        modifier = modifier.size(width = 334.dp, height = 62.dp),
        contentAlignment = Alignment.Center
    ) {
        // The uneven padding (14 dp at the sides, 4 dp on top, 11 dp below) insets the button
        // surface inside the box, so the full-size outline reaches past it, most of all at the
        // bottom. With zero content padding and no elevation or border, the shape and the outline
        // set the whole look.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 14.dp,
                    top = 4.dp,
                    end = 14.dp,
                    bottom = 11.dp,
                ),
            enabled = isEnabled,
            contentPadding = PaddingValues(all = 0.dp),
            elevation = null,
            shape = PrimaryButtonDefaults.shape,
            border = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(colors.enabledBackground.toULong()),
                contentColor = Color(colors.enabledTextColor.toULong()),
                disabledBackgroundColor = Color(colors.disabledBackground.toULong()),
                disabledContentColor = Color(colors.disabledTextColor.toULong()),
            ),
        ) {
            // Only an explicit true shows the dots, while null and false both show the text.
            // Loading does not disable the button, so onClick still fires unless isEnabled is
            // false.
            when (isLoading) {
                true -> {
                    // The dots always use the enabled text color, even while the button is
                    // disabled.
                    DotProgressView(progressColor = Color(colors.enabledTextColor.toULong()))
                }

                else -> {
                    Text(
                        text = text,
                        style = textStyle,
                    )
                }
            }
        }

        // The outline drawable is only drawn while the button is enabled.
        AnimatedVisibility(
            visible = isEnabled,
        ) {
            Image(
                painter = painterResource(id = R.drawable.primary_button_outline),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color(colors.enabledOutlineColor.toULong())),
            )
        }
    }
}
