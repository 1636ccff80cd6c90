/*
 * Shows the location disclosure popup while the caller's flow holds true. The dismiss gesture and
 * the single button both run the same two callbacks in the same order.
 */
package com.zaldatra.presentation.login.customViews.dialogs

import androidx.compose.runtime.Composable
import com.jackpocket.casino.R
import com.zaldatra.ui.components.dialogs.AlertDialogStyles
import com.zaldatra.ui.components.dialogs.DialogButtonsAttributes
import com.zaldatra.ui.components.dialogs.DismissibleAlertPopup
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.collectAsState

@Composable
fun ShowLocationDialog(
    showPermissionsDialog: StateFlow<Boolean>,
    onDialogDismiss: () -> Unit,
    onProminentDisclosure: () -> Unit,
) {
    // collectAsState starts from the StateFlow's current value and recomposes on each new one, so
    // the popup's visibility follows the flow. Whether the user dismisses or taps the button,
    // onDialogDismiss always runs before onProminentDisclosure.
    DismissibleAlertPopup(
        show = showPermissionsDialog.collectAsState().value,
        onDismiss = {
            onDialogDismiss()
            onProminentDisclosure()
        },
        style = AlertDialogStyles.Default,
        title = stringResource(R.string.geo_disclosure_title),
        message = stringResource(R.string.geo_disclosure_info),
        dialogButtonsAttributes = DialogButtonsAttributes(
            firstButton = stringResource(R.string.geo_disclosure_btn_text),
            onFirstButtonClicked = {
                onDialogDismiss()
                onProminentDisclosure()
            }
        )
    )
}
