package com.zaldatra.presentation.login.customViews.dialogs

import androidx.compose.runtime.Composable
import com.jackpocket.casino.R
import com.zaldatra.ui.components.dialogs.AlertDialogStyles
import com.zaldatra.ui.components.dialogs.DialogButtonsAttributes
import com.zaldatra.ui.components.dialogs.DismissibleAlertPopup
import androidx.compose.ui.res.stringResource as f0
import kotlinx.coroutines.flow.u1
import androidx.compose.runtime.collectAsState as q

/**
 * Closing the dialog by dismissing it or by tapping the button does the same thing. Both run
 * onDialogDismiss and then onProminentDisclosure, so the disclosure step follows either way.
 */
@Composable
fun ShowLocationDialog(
    showPermissionsDialog: u1<Boolean>,
    onDialogDismiss: () -> Unit,
    onProminentDisclosure: () -> Unit,
) {
    DismissibleAlertPopup(
        show = showPermissionsDialog.q().value,
        onDismiss = {
            onDialogDismiss()
            onProminentDisclosure()
        },
        style = AlertDialogStyles.Default,
        title = f0(R.string.geo_disclosure_title),
        message = f0(R.string.geo_disclosure_info),
        dialogButtonsAttributes = DialogButtonsAttributes(
            firstButton = f0(R.string.geo_disclosure_btn_text),
            onFirstButtonClicked = {
                onDialogDismiss()
                onProminentDisclosure()
            }
        )
    )
}
