/*
 * Wraps the reset callback in a lambda and hands it, with the state name, to NewStateDialog.
 */
package com.zaldatra.presentation.core.mainscreen

import androidx.compose.runtime.Composable
import com.zaldatra.domain.core.isNotNullOrEmptyTrimmed
import com.zaldatra.ui.components.dialogs.NewStateDialog

@Composable
fun ShowNewStateDialog(
    resetAppAfterNewState: () -> Unit,
    geoLocationStateName: String,
) {
    // When the name fails isNotNullOrEmptyTrimmed, this composable emits nothing.
    if (geoLocationStateName.isNotNullOrEmptyTrimmed()) {
        NewStateDialog({ resetAppAfterNewState() }, geoLocationStateName)
    }
}
