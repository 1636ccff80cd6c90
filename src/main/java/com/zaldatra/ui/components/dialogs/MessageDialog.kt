/*
 * Shows a modal message card: a logo, a divider, a title, an HTML message that scrolls when long,
 * and a row with one required button and one optional button. The caller's MessageDialogStyling
 * supplies every color, shape and text style, and its two button styles go to MessageDialogButton.
 * The button texts and click handlers come from DialogButtonsAttributes. The dismiss callback is
 * empty, so the card stays up until the caller stops composing it, usually from one of the button
 * handlers.
 */
package com.zaldatra.ui.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import com.zaldatra.ui.SecondaryColors
import com.zaldatra.ui.components.logos.WhiteLabelLogo
import com.zaldatra.ui.components.textFields.HtmlText

/**
 * A message dialog featuring a [title] and a [message] with various custom styles, and up to two buttons.
 *
 * @param title message's title.
 * @param message message's description.
 * @param style message's style, see [MessageDialogStyling] for further details.
 * @param properties properties for further customization of this `Dialog`'s behavior.
 * See [DialogProperties] for further details.
 * @param dialogButtonsAttributes texts and click handlers of the buttons that will be rendered,
 * see [DialogButtonsAttributes].
 * @param onLinkClicked called with the link when a link inside the [message] is clicked.
 */
@Composable
fun MessageDialog(
    title: String,
    message: String,
    style: MessageDialogStyling,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    dialogButtonsAttributes: DialogButtonsAttributes = DialogButtonsAttributes(),
    onLinkClicked: (String) -> Unit = {},
) {

    // Back presses and outside taps only call this empty lambda, so they never hide the dialog by
    // themselves, whatever dismiss flags are set in properties.
    Dialog(
        onDismissRequest = { },
        properties = properties
    ) {
        // The caller's modifier goes on the Surface, so any size or padding it sets shapes the
        // whole card, not the inner content.
        Surface(
            modifier = modifier,
            color = style.backgroundColor,
            shape = style.shape
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The logo has a fixed size of 107 by 20.5 dp, whatever the card's width.
                WhiteLabelLogo(
                    Modifier
                        .padding(22.dp)
                        .size(width = 107.dp, height = 20.5.dp),
                    SecondaryColors
                )

                // The divider is a direct child of the unpadded outer column, so it spans the
                // card's full width.
                Divider(color = style.dividerColor)

                // The 22 dp padding here insets the title, message and buttons from the card
                // edges, but not the logo or divider.
                Column(
                    modifier = Modifier.padding(22.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // fillMaxWidth gives the title the full inner width, so the alignment in
                    // titleStyle decides where it sits.
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        style = style.titleStyle
                    )

                    Spacer(modifier = Modifier.height(22.dp))

                    // The message scrolls inside its own column, so a long message stays below the
                    // title and above the buttons instead of pushing them out: weighted, it is
                    // measured last, in the height the others leave.
                    Column(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The message string is passed as HTML, and each link tap is passed to
                        // onLinkClicked unchanged.
                        HtmlText(
                            html = message,
                            textStyle = style.messageStyle,
                            onLinkClicked = onLinkClicked
                        )
                    }
                    Spacer(modifier = Modifier.height(22.dp))

                    // Because its children are weighted, the buttons share the width that the
                    // padded column leaves.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The second button appears only when secondButton is non-null, and it
                        // sits to the left of the first. With both buttons in a 300 dp row, the 8
                        // dp gap leaves 292 dp, split 2:3 into about 116.8 dp and 175.2 dp.
                        // Without it, the first button takes the whole row.
                        dialogButtonsAttributes.secondButton?.let {
                            MessageDialogButton(
                                onClicked = dialogButtonsAttributes.onSecondButtonClicked,
                                style = style.secondButtonStyle,
                                buttonText =  it,
                                modifier = Modifier.weight(2f)
                            )
                            // The gap is inside the let block, so it is added only when there are
                            // two buttons.
                            Spacer(modifier = Modifier.width(8.dp))
                        }

                        // The first button is always shown. Its text comes from firstButton and
                        // its look from firstButtonStyle.
                        MessageDialogButton(
                            onClicked = dialogButtonsAttributes.onFirstButtonClicked,
                            style = style.firstButtonStyle,
                            buttonText =  dialogButtonsAttributes.firstButton,
                            modifier = Modifier.weight(3f)
                        )
                    }
                    // These 10 dp add to the column's 22 dp bottom padding below the buttons.
                    Spacer(modifier = Modifier.height( 10.dp))
                }
            }
        }
    }
}

@Composable
fun MessageDialogButton(
    onClicked: () -> Unit,
    style: MessageDialogStyling.ButtonStyle,
    buttonText: String,
    modifier: Modifier = Modifier
) {
    // The height is fixed at 55 dp and the content padding is zero, so the label's room is set
    // only by the caller's width and the text style.
    Button(
        onClick = onClicked,
        modifier = modifier.height(55.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = style.elevation),
        shape = style.shape,
        colors = ButtonDefaults.buttonColors(backgroundColor = style.backgroundColor),
        contentPadding = PaddingValues(all = 0.dp)
    ) {
        // Kotlin's uppercase() ignores the locale, so each button shows its text in capitals the
        // same way in every locale.
        Text(
            text = buttonText.uppercase(),
            modifier = Modifier.alignByBaseline(),
            style = style.textStyle
        )
    }
}


/**
 * Previews the dialog with both buttons and no-op handlers, so the 2:3 button split is visible,
 * using the message style from AlertDialogStyles.
 */
@Preview
@Composable
private fun MessageDialogPreview() {

    MessageDialog(
        title = "Title",
        message = "Message",
        style = AlertDialogStyles.messageStyle,
        properties = DialogProperties(),
        dialogButtonsAttributes = DialogButtonsAttributes(
            firstButton = "Accept",
            secondButton = "Decline",
            onFirstButtonClicked = { },
            onSecondButtonClicked = { }
        )
    )
}
