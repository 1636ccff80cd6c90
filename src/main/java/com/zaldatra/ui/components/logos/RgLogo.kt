/*
 * Shows a 24 dp icon inside an IconButton whose click handler defaults to doing nothing.
 */
package com.zaldatra.ui.components.logos

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jackpocket.casino.R

@Composable
fun RgLogo(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    IconButton(
        onClick = onClick,
    ) {
        // The caller's modifier goes on the inner Icon, not the IconButton, so it shapes the icon
        // within the button. An Unspecified tint keeps the drawable's colors.
        Icon(
            painter = painterResource(id = R.drawable.ic_rg_logo),
            contentDescription = "",
            modifier = modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }
}
