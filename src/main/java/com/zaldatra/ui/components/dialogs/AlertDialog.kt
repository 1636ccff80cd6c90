/*
 * Builds a modal alert from a styling object and text: an optional image or icon, a title, an
 * optional header, a message, an optional gambling-problem contact line, and one or two full-width
 * buttons. AlertPopup lays these out and hands the pieces to the helpers. AlertImage chooses
 * between a remote load through Coil and a local resource, depending on whether a URL is set.
 * AlertDialogButton draws every button the same way from its ButtonStyle. Every color, shape and
 * padding comes from AlertPopupStyling, and the caller keeps the dialog shown by keeping it
 * composed.
 */
@file:JvmName("AlertDialogKt")

package com.zaldatra.ui.components.dialogs

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.zaldatra.ui.components.ReportGamingProblemTextView
import com.zaldatra.ui.components.dialogs.AlertPopupStyling.ButtonStyle
import com.zaldatra.ui.components.dialogs.AlertPopupStyling.IconStyle
import com.zaldatra.ui.components.dialogs.AlertPopupStyling.ImageStyle

/**
 * The text arguments only fill content; header and gamblingWarningPair default to null and are
 * then skipped, and the message defaults to empty.
 */
@Composable
fun AlertPopup(
    properties: DialogProperties = DialogProperties(),
    onDismissRequest: () -> Unit = {},
    style: AlertPopupStyling,
    title: String,
    header: String? = null,
    message: String = "",
    dialogButtonsAttributes: DialogButtonsAttributes = DialogButtonsAttributes(),
    gamblingWarningPair: Pair<String, String>? = null
) {
    // The dialog stays shown until the caller stops composing it, so with the default no-op
    // handler back presses and outside taps leave it open.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // The surface takes its shape and background from the style; everything else is drawn
        // inside it.
        Surface(
            shape = style.shape,
            color = style.backgroundColor
        ) {
            // Only the vertical content padding is applied here; the horizontal inset comes from
            // the fixed 25dp on each child.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(
                    top = style.boxPadding.paddingTop,
                    bottom = style.boxPadding.paddingBottom
                )
            ) {
                // Image and icon are independent, so a style with both shows the image first and
                // then the icon, both above the title.
                val image = style.imageStyle
                if (image != null) {
                    AlertImage(imageStyle = image)
                }
                style.iconStyle?.let {
                    AlertDialogIcon(iconStyle = it)
                }
                // Every text copies its style with centered alignment, so any alignment set in the
                // style itself is overridden.
                Text(
                    title,
                    Modifier.padding(horizontal = 25.dp),
                    style = style.titleStyle.copy(textAlign = TextAlign.Center)
                )
                if (header != null) {
                    // The header is drawn only when both the text and a header style are present;
                    // a header passed without a header style is dropped.
                    style.headerStyle?.let {
                        Text(
                            header,
                            Modifier.padding(start = 25.dp, top = 13.dp, end = 25.dp),
                            style = it.copy(textAlign = TextAlign.Center)
                        )
                    }
                }
                // The message is always composed, so an empty message still adds its 13dp top
                // padding.
                Text(
                    message,
                    Modifier.padding(start = 25.dp, top = 13.dp, end = 25.dp),
                    style = style.messageStyle.copy(textAlign = TextAlign.Center)
                )
                // Drawn only when a pair is passed: first is the contact number, second is the
                // warning text.
                gamblingWarningPair?.let {
                    // The link text takes the title colour so it stays readable on the style's
                    // background.
                    ReportGamingProblemTextView(
                        modifier = Modifier.padding(start = 25.dp, top = 13.dp, end = 25.dp),
                        textColor = style.titleStyle.color,
                        contactNumber = it.first,
                        gamblingWarningText = it.second
                    )
                }
                // The buttons sit 16.5dp below the last text and share the same 25dp side inset.
                Column(
                    modifier = Modifier
                        .padding(top = 16.5.dp)
                        .padding(horizontal = 25.dp)
                ) {
                    // The first button is always drawn, so every dialog has at least one button.
                    AlertDialogButton(
                        onClicked = dialogButtonsAttributes.onFirstButtonClicked,
                        style = style.firstButtonStyle,
                        buttonText = dialogButtonsAttributes.firstButton
                    )
                    // The second button is only shown when it has a label
                    val secondaryButtonText = dialogButtonsAttributes.secondButton
                    if (secondaryButtonText != null) {
                        // The 20dp gap exists only when the second button does.
                        Spacer(modifier = Modifier.height(20.dp))
                        AlertDialogButton(
                            onClicked = dialogButtonsAttributes.onSecondButtonClicked,
                            style = style.secondButtonStyle,
                            buttonText = secondaryButtonText
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun AlertImage(
    defaultModifier: Modifier = Modifier,
    imageStyle: ImageStyle
) {
    val orientation = LocalConfiguration.current.orientation
    // Any orientation other than portrait, including an undefined one, uses the landscape
    // fraction.
    val portraitMode = orientation == Configuration.ORIENTATION_PORTRAIT
    // The image takes 40% of the available width in portrait and 25% in landscape, so a dialog on
    // a wide screen is not taken up by the artwork.
    val modifier = defaultModifier.fillMaxWidth(if (portraitMode) 0.4F else 0.25F)

    // A remote image is loaded by URL, otherwise the local resource is shown
    when {
        // A null or empty URL falls back to the local resource, so imageRes and imageDesc must
        // still resolve even when a URL is usually given.
        !imageStyle.imageUrl.isNullOrEmpty() -> {
            // A remote image is loaded through Coil, with imageDesc still read from resources as
            // its description.
            AlertDialogAsyncImage(modifier = modifier, imageStyle = imageStyle)
        }
        else -> {
            AlertDialogImage(modifier = modifier, imageStyle = imageStyle)
        }
    }
    // The 16dp gap follows every image, whether loaded from a URL or a resource.
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun AlertDialogIcon(
    iconStyle: IconStyle,
    modifier: Modifier = Modifier
) {
    // A non-null override is loaded through Coil without the tint, even when it is empty, unlike
    // AlertImage, which also treats an empty URL as absent; the vector resource is used only when
    // the override is null.
    val iconUrl = iconStyle.iconUrlOverride
    if (iconUrl != null) {
        AsyncImage(model = iconUrl, contentDescription = iconStyle.iconDescription, modifier = modifier)
        return
    }
    Icon(
        imageVector = iconStyle.iconRes,
        contentDescription = iconStyle.iconDescription,
        modifier = modifier,
        tint = iconStyle.iconTint
    )
}

@Composable
fun AlertDialogButton(
    onClicked: () -> Unit,
    style: ButtonStyle,
    buttonText: String
) {
    // Every button is 55dp tall and full width, with 4dp elevation, and has no content padding, so
    // the label alone sets its placement.
    Button(
        onClick = onClicked,
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp),
        shape = style.shape,
        colors = ButtonDefaults.buttonColors(backgroundColor = style.backgroundColor),
        elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
        contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
    ) {
        // String.uppercase() ignores the device locale, so the same label gives the same result on
        // every device.
        val text = if (style.isTextUpperCase) buttonText.uppercase() else buttonText
        // The content lambda runs in a row scope, which is what makes alignByBaseline available to
        // the label.
        Text(text, Modifier.alignByBaseline(), style = style.textStyle)
    }
}

@Composable
fun AlertDialogImage(
    modifier: Modifier,
    imageStyle: ImageStyle
) {
    // ContentScale.Fit keeps the whole resource visible, in its aspect ratio, inside the width
    // fraction chosen by AlertImage.
    Image(
        contentScale = ContentScale.Fit,
        painter = painterResource(imageStyle.imageRes),
        contentDescription = stringResource(imageStyle.imageDesc),
        modifier = modifier
    )
}

@Composable
fun AlertDialogAsyncImage(
    modifier: Modifier,
    imageStyle: ImageStyle
) {
    val context = LocalContext.current
    // Because the SVG decoder factory is set on the request, Coil uses that decoder for whatever
    // the URL returns instead of choosing one from the image loader.
    AsyncImage(
        contentScale = ContentScale.Fit,
        model = ImageRequest.Builder(context)
            .data(imageStyle.imageUrl)
            .decoderFactory(SvgDecoder.Factory())
            .build(),
        contentDescription = stringResource(imageStyle.imageDesc),
        modifier = modifier
    )
}

@Preview
@Composable
private fun AlertPopupPreview() {
    // Uses the default style with a header and a message but no second button and no gambling
    // warning, so it shows the single-button layout.
    AlertPopup(
        properties = DialogProperties(),
        style = AlertDialogStyles.defaultStyle,
        title = "Title",
        header = "Header",
        message = "Message",
        dialogButtonsAttributes = DialogButtonsAttributes(
            firstButton = "Button",
            onFirstButtonClicked = {}
        )
    )
}
