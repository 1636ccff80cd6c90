/*
 * Shows a centered modal alert with a title, a message and one or two stacked buttons, drawn only
 * while the caller's show flag is true. Colors, shape, text styles and button styles come from the
 * style argument, while button labels and click handlers come from dialogButtonsAttributes.
 * Dismiss requests from the dialog, as permitted by properties, are forwarded to onDismiss. The
 * composable keeps no state of its own, so the caller must set show to false to close it.
 */
package com.zaldatra.ui.components.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Modification to compose basic dismissible alert dialog with customizable
 * style and buttons behaviour
 */
@Composable
fun DismissibleAlertPopup(
    show: Boolean,
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    style: AlertPopupStyling,
    title: String,
    message: String = "",
    dialogButtonsAttributes: DialogButtonsAttributes = DialogButtonsAttributes(),
) {
    // Returning early emits nothing, so the dialog leaves composition as soon as show becomes
    // false.
    if (!show) {
        return
    }

    // onDismissRequest only reports the request; the dialog stays open until the caller updates
    // show.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = properties,
    ) {
        Surface(
            shape = style.shape,
            color = style.backgroundColor,
        ) {
            // The 40dp top and 46dp bottom padding frame the content, and each child adds its own
            // 25dp side inset.
            Column(
                modifier = Modifier.padding(top = 40.dp, bottom = 46.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 25.dp),
                    style = style.titleStyle.copy(textAlign = TextAlign.Center)
                )
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 13.dp, start = 25.dp, end = 25.dp),
                    style = style.messageStyle.copy(textAlign = TextAlign.Center)
                )

                // The buttons sit in their own column so they stack vertically below the message.
                Column(
                    modifier = Modifier.padding(start = 25.dp, top = 16.5.dp, end = 25.dp)
                ) {
                    // The first button is always shown, and its handler is called from inside a
                    // new lambda on each click.
                    AlertDialogButton(
                        onClicked = { dialogButtonsAttributes.onFirstButtonClicked() },
                        style = style.firstButtonStyle,
                        buttonText = dialogButtonsAttributes.firstButton,
                    )

                    // A null secondButton label leaves out both the 20dp spacer and the second
                    // button.
                    dialogButtonsAttributes.secondButton?.let {
                        Spacer(modifier = Modifier.height(20.dp))
                        // Unlike the first button, this handler is passed through as is rather
                        // than wrapped in a lambda.
                        AlertDialogButton(
                            onClicked = dialogButtonsAttributes.onSecondButtonClicked,
                            style = style.secondButtonStyle,
                            buttonText = it
                        )
                    }
                }
            }
        }
    }
}
