/*
 * Draws a cross icon, tinted with the caller's colour, that calls the callback on tap; its click
 * label and content description come from two separate string resources.
 */
package com.zaldatra.ui.components.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jackpocket.casino.R

@Composable
fun showCloseButton(color: Color, onClick: () -> Unit) {

    // Size comes before clickable, so the tap target is the same 15dp square as the icon.
    val modifier = Modifier.size(15.dp).clickable(
        onClickLabel = stringResource(R.string.web_screen_close_button_on_click),
        onClick = onClick
    )

    Icon(
        painter = painterResource(R.drawable.ic_cross),
        contentDescription = stringResource(R.string.web_screen_close_button_label),
        tint = color,
        modifier = modifier
    )
}
