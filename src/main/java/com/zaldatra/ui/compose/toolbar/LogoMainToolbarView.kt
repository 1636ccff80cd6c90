/*
 * Draws the toolbar's leading content from the server header when it has a usable logo, and
 * otherwise falls back to the static toolbar. In the dynamic path the logo is followed by every
 * header icon, each loaded through DynamicHeaderImage. The logo routes taps to onLogoClicked and
 * each icon to onIconClicked, while the fallback gets onIconClicked as onRgClick. whiteLabelling
 * is only read by the fallback.
 */
package com.zaldatra.ui.compose.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jackpocket.casino.R
import com.zaldatra.domain.core.isNotNullOrEmptyTrimmed
import com.zaldatra.presentation.core.domain.MainScreenUiState
import com.zaldatra.ui.AccentColors
import com.zaldatra.ui.components.toolbar.DynamicHeaderImage
import com.zaldatra.ui.components.toolbar.StaticLogoMainToolbarView

@Composable
fun LogoMainToolbarView(
    onLogoClicked: () -> Unit,
    onIconClicked: () -> Unit,
    whiteLabelling: AccentColors,
    header: MainScreenUiState.Header?
) {
    // A null header, a null logo or a blank logo such as "  " all skip this block and reach the
    // fallback.
    header?.logo?.takeUnless { it.isNullOrBlank() }?.let { url ->
        val logoModifier = Modifier
            .focusable()
            .padding(start = 12.dp)
            .size(width = 80.dp, height = 28.dp)
            .clickable(onClick = onLogoClicked)
        DynamicHeaderImage(
            path = url,
            modifier = logoModifier,
            contentDescription = stringResource(id = R.string.logo_icon_description),
            contentScale = ContentScale.Inside
        )
        // All icons share one no-argument onIconClicked, so the callback cannot tell which icon
        // was tapped.
        header.icons.forEach {
            // Icons are only interactive when they carry a link
            val hasUrl = it.url.isNotNullOrEmptyTrimmed()
            // The empty content description gives these icons no spoken label.
            DynamicHeaderImage(
                path = it.path,
                modifier = Modifier
                    .focusable(enabled = hasUrl)
                    .padding(start = 12.dp)
                    .size(24.dp)
                    .clickable(enabled = hasUrl, onClick = onIconClicked),
                contentDescription = "",
                contentScale = ContentScale.Inside
            )
        }
        // Returning here keeps the static toolbar from also being drawn below the dynamic header.
        return
    }

    StaticLogoMainToolbarView(
        onLogoClicked = onLogoClicked,
        onRgClick = onIconClicked,
        whiteLabelling = whiteLabelling
    )
}
