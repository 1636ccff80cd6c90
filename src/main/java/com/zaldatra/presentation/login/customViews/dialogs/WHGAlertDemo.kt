/*
 * Shows a fixed alert through the shared AlertPopup, with a hard-coded title, message and two
 * button labels, using the default style. Only dismissal is wired to the caller, and because the
 * parameter defaults to an empty lambda, a dismiss request does nothing unless a handler is
 * passed.
 */
package com.zaldatra.presentation.login.customViews.dialogs

import androidx.compose.runtime.Composable

import com.zaldatra.ui.components.dialogs.AlertDialogStyles
import com.zaldatra.ui.components.dialogs.AlertPopup
import com.zaldatra.ui.components.dialogs.DialogButtonsAttributes

@Composable
fun WHGAlertDemo(onDismissRequest: () -> Unit = {}) {
    // Title, message and button labels are literal strings rather than string resources, so they
    // are not translated.
    AlertPopup(
        title = "Account Locked",
        message = "You have exceed the number of login attempts.  Your account has been locked. \n\nUnlock your account by following the link below or contact our Customer Support Team."
        ,
        dialogButtonsAttributes = DialogButtonsAttributes(
            firstButton = "Contact Support",
            secondButton = "Unlock Account"
        ),
        onDismissRequest = onDismissRequest,
        style = AlertDialogStyles.Default
    )
}
