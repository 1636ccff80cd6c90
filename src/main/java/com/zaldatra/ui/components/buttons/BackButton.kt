/*
 * Draws a back arrow icon that acts as a button and calls the given callback on tap, using one
 * string resource for both the click label and the content description.
 */
package com.zaldatra.ui.components.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jackpocket.casino.R

@Composable
fun showBackButton(onClick: () -> Unit) {

    // Padding comes before clickable, so the 16dp end gap lies outside the tappable area.
    val modifier = Modifier.padding(end = 16.dp).clickable(
        onClickLabel = stringResource(R.string.casino_screen_back_button_on_click),
        onClick = onClick
    )

    // Color.Unspecified leaves the drawable's own colours untinted.
    Icon(
        painter = painterResource(R.drawable.ic_back_btn),
        contentDescription = stringResource(R.string.casino_screen_back_button_on_click),
        tint = Color.Unspecified,
        modifier = modifier
    )
}
