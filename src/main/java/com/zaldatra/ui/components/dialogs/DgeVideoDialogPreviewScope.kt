/*
 * Renders DgeVideoDialog in the IDE preview with no-op callbacks and default styling.
 */
package com.zaldatra.ui.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DgeVideoDialogPreview() {
    DgeVideoDialog(
        onOpenVideoClick = {},
        onAcknowledgeClick = {}
    )
}
