/*
 * Places the close button at the end of a row, vertically centred.
 */
package com.zaldatra.ui.components.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun showCloseWebScreenButtonRow(
    modifier: Modifier = Modifier,
    color: Color,
    onClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // The weighted spacer with fill set takes all remaining width, pushing the button to the
        // end; the caller's modifier decides how wide the row is.
        Spacer(modifier = Modifier.weight(1f, true))
        showCloseButton(color, onClick)
    }
}
