/*
 * Supplies the main toolbar's content: either a single uppercased title line after a 16 dp gap, or
 * the header logo followed by the RG logo. Both emit several children without a container, so the
 * caller's layout decides how they are arranged.
 */
package com.zaldatra.ui.components.toolbar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zaldatra.ui.AccentColors
import com.zaldatra.ui.components.logos.HeaderLogo
import com.zaldatra.ui.components.logos.RgLogo
import com.zaldatra.ui.core.heavySecondaryFont

@Composable
fun TitledMainToolbarView(title: String) {
    Spacer(Modifier.width(16.dp))
    // The title is uppercased and kept to one line, with an ellipsis when it overflows.
    Text(
        title.uppercase(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = heavySecondaryFont.copy(color = Color.White, fontSize = 22.sp),
    )
}

@Composable
fun StaticLogoMainToolbarView(onLogoClicked: () -> Unit, onRgClick: () -> Unit, whiteLabelling: AccentColors) {
    HeaderLogo(onLogoClicked, whiteLabelling)
    // The 12 dp start padding spaces the RG logo away from the header logo.
    RgLogo(modifier = Modifier.padding(start = 12.dp), onRgClick)
}
