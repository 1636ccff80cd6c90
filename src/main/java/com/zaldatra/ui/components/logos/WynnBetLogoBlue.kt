/*
 * Draws the drawer logo image at a fixed size, with no content description.
 */
package com.zaldatra.ui.components.logos

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jackpocket.casino.R
import com.zaldatra.ui.SecondaryColors

@Composable
fun WhiteLabelLogo(
    modifier: Modifier = Modifier,
    whiteLabelling: SecondaryColors,
) {
    // Size comes after the caller's modifier, so a size the caller set earlier in the chain takes
    // precedence.
    Image(
        painter = painterResource(id = R.drawable.ic_drawer_logo),
        contentDescription = null,
        modifier = modifier.size(width = 92.dp, height = 32.dp),
    )
}
