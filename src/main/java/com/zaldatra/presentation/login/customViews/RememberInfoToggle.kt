/*
 * Draws a row with white label text on one side and a switch at the far end, and forwards each
 * toggle to the caller. The switch keeps no state of its own: it shows isSelected, so it only
 * moves once the caller passes in the new value.
 */
package com.zaldatra.presentation.login.customViews

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import com.zaldatra.ui.PrimaryColors
import com.zaldatra.ui.core.semiBoldFont

@Composable
fun RememberInfoToggle(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onSelectionChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.semantics(mergeDescendants = false) {
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            style = semiBoldFont.copy(color = Color.White, fontSize = 12.sp)
        )
        // The 1f weight takes all the width the text and switch leave free, which pushes the
        // switch to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // The empty clearAndSetSemantics block removes the switch's own accessibility semantics,
        // so screen readers don't announce it as a separate control. Unchecked, the track is white
        // at 0.2 alpha; checked, it is the primary colour at full alpha.
        Switch(
            checked = isSelected,
            onCheckedChange = {
                onSelectionChange(it)
            },
            modifier = Modifier
                .clearAndSetSemantics { },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = PrimaryColors.primaryColor,
                checkedTrackAlpha = 1f,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color.White,
                uncheckedTrackAlpha = 0.2f
            )
        )
    }
}
