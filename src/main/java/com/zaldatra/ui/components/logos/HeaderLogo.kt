/*
 * Draws the toolbar logo as a focusable, clickable icon and passes each tap to the caller's
 * callback; the preview renders it with a no-op callback.
 */
package com.zaldatra.ui.components.logos

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jackpocket.casino.R
import com.zaldatra.ui.AccentColors

@Composable
fun HeaderLogo(
    onLogoClicked: () -> Unit,
    whiteLabelling: AccentColors,
) {
    // Modifiers apply from the outside in, so the 12 dp start padding sits outside the 80 by 28 dp
    // clickable area. Color.Unspecified as the tint keeps the vector's own colors.
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_toolbar_logo),
        contentDescription = stringResource(id = R.string.logo_icon_description),
        modifier = Modifier
            .focusable()
            .padding(start = 12.dp)
            .size(width = 80.dp, height = 28.dp)
            .clickable(onClick = onLogoClicked),
        tint = Color.Unspecified,
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewHeaderLogo() {
    HeaderLogo(
        onLogoClicked = {},
        whiteLabelling = AccentColors
    )
}
