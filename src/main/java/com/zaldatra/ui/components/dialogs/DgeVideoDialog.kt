/*
 * Shows a modal dialog with a video thumbnail and an acknowledge button, and passes each tap back
 * to the caller through a callback. DgeVideoDialog wraps a styled surface whose column stacks a
 * title, a tappable image with a message, and one button, from top to bottom. Back presses and
 * outside taps do nothing, so the caller controls visibility: it must stop composing the dialog,
 * typically from onAcknowledgeClick. The private helpers take their styling from their own default
 * parameters rather than from the style given to DgeVideoDialog.
 */
package com.zaldatra.ui.components.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.jackpocket.casino.R
import com.zaldatra.ui.EmptyTokens

@Composable
fun DgeVideoDialog(
    onOpenVideoClick: () -> Unit,
    onAcknowledgeClick: () -> Unit,
    style: AlertPopupStyling = AlertDialogStyles.default
) {
    // Dismiss requests are ignored; the dialog closes only through its own actions.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = true
        )
    ) {
        Surface(
            shape = style.shape,
            color = style.backgroundColor
        ) {
            // Only the top and bottom box padding are applied here; each child sets its own 25dp
            // horizontal inset.
            Column(
                Modifier.padding(top = style.boxPadding.paddingTop, bottom = style.boxPadding.paddingBottom),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The call order fixes the visual order: title, then image and message, then
                // button.
                DialogHeader()
                DialogContent(onOpenVideoClick = onOpenVideoClick)
                DialogButton(onAcknowledgeClick = onAcknowledgeClick)
            }
        }
    }
}

@Composable
private fun DialogHeader(
    resources: EmptyTokens = EmptyTokens,
    style: AlertPopupStyling = AlertDialogStyles.default
) {
    Text(
        text = stringResource(R.string.dge_video_dialog_title),
        modifier = Modifier.padding(horizontal = 25.dp),
        style = style.titleStyle
    )
}

@Composable
private fun DialogContent(
    onOpenVideoClick: () -> Unit,
    resources: EmptyTokens = EmptyTokens,
    style: AlertPopupStyling = AlertDialogStyles.default
) {
    // clickable comes before padding, so the 20dp vertical padding is part of the tap target that
    // triggers onOpenVideoClick.
    Image(
        painter = painterResource(id = R.drawable.image_dge_video),
        contentDescription = stringResource(R.string.dge_video_image_description),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onOpenVideoClick() }
            .padding(vertical = 20.dp),
        contentScale = ContentScale.Fit
    )

    Text(
        text = stringResource(R.string.dge_video_dialog_message),
        modifier = Modifier.padding(start = 25.dp, top = 13.dp, end = 25.dp),
        style = style.messageStyle
    )
}

@Composable
private fun DialogButton(
    onAcknowledgeClick: () -> Unit,
    resources: EmptyTokens = EmptyTokens,
    style: AlertPopupStyling = AlertDialogStyles.default
) {
    // The two chained paddings add up: 16.5dp above the button and 25dp on each side.
    Column(
        Modifier
            .padding(top = 16.5.dp)
            .padding(horizontal = 25.dp)
    ) {
        // The arguments are positional: the callback, then the style's first button style, then
        // the label text.
        AlertDialogButton(
            onAcknowledgeClick,
            style.firstButtonStyle,
            stringResource(R.string.dge_video_acknowledge_button_text)
        )
    }
}
