/*
 * Builds centered Compose alert dialogs for location-related conditions. One general popup stacks
 * an icon, a title, a message, a primary button and a text-styled second action inside a rounded
 * surface. Three wrappers fill it with fixed drawable and string resources and the shared default
 * style, so callers pass only click callbacks and, for the new-state case, a name. Button labels
 * and their callbacks travel together in DialogButtonsAttributes, which this code only reads.
 */
package com.zaldatra.ui.components.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.zaldatra.ui.components.buttons.WhitelabelSecondaryButton
import com.zaldatra.ui.components.button.WhitelabelSecondaryType
import com.zaldatra.ui.core.boldFont
import com.zaldatra.ui.core.heavySecondaryFont
import com.zaldatra.ui.core.normalFont
import com.zaldatra.ui.core.primaryColor

import java.util.Locale

/**
 * Shared look for every wrapper below: a white surface with 15dp corners, a 24sp title and a 12sp
 * message, both in primaryColor. The arguments are positional, so their meaning follows the
 * parameter order of GeoDialogStyle's constructor.
 */
internal val defaultStyle = GeoDialogStyle(
    RoundedCornerShape(15.dp),
    Color.White,
    heavySecondaryFont.copy(
        color = primaryColor,
        fontSize = 24.sp,
    ),
    normalFont.copy(
        color = primaryColor,
        fontSize = 12.sp,
        lineHeight = 14.63.sp,
    ),
)


/**
 * The caller must supply style. An empty message still renders a Text with its 13dp top gap. The
 * dialog stays in composition until the caller removes it, so the no-op onDismissRequest default
 * leaves it open on back press or an outside tap.
 */
@Composable
fun GeoAlertPopup(
    properties: DialogProperties = DialogProperties(),
    onDismissRequest: () -> Unit = {},
    style: GeoDialogStyle,
    @DrawableRes iconId: Int,
    title: String,
    message: String = "",
    dialogButtonsAttributes: DialogButtonsAttributes = DialogButtonsAttributes(),
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            shape = style.shape,
            color = style.color,
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        top = 40.dp,
                        bottom = 30.dp,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription keeps accessibility services from announcing the icon.
                // ContentScale.None draws the drawable at its intrinsic size instead of fitting it
                // to the padded bounds.
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 25.dp, vertical = 30.dp),
                    contentScale = ContentScale.None,
                )

                Text(
                    text = title,
                    style = style.titleStyle.copy(textAlign = TextAlign.Center),
                    modifier = Modifier
                        .padding(horizontal = 25.dp)
                )

                Text(
                    text = message,
                    style = style.messageStyle.copy(textAlign = TextAlign.Center),
                    modifier = Modifier
                        .padding(
                            start = 25.dp,
                            top = 13.dp,
                            end = 25.dp,
                        ),
                    textAlign = TextAlign.Center,
                )

                // The two padding calls stack: a 40dp gap above the buttons and 25dp on each side.
                Column(
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .padding(horizontal = 25.dp),
                ) {
                    WhitelabelSecondaryButton(
                        styleType = WhitelabelSecondaryType.Type1,
                        isEnabled = true,
                        text = dialogButtonsAttributes.firstButton,
                        onClick = dialogButtonsAttributes.onFirstButtonClicked,
                    )
                    // When secondButton is null, the empty string is still laid out with its 16dp
                    // top padding and its click handler, as happens in NewStateDialog.
                    Text(
                        text = dialogButtonsAttributes.secondButton ?: "",
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.CenterHorizontally)
                            .clickable { dialogButtonsAttributes.onSecondButtonClicked() },
                        textAlign = TextAlign.Center,
                        style = boldFont.copy(
                            color = primaryColor,
                            fontSize = 14.sp,
                        )
                    )
                }
            }
        }
    }
}


@Composable
fun GeoGenericDialog(
    onClick: () -> Unit,
    onSupportClicked: () -> Unit,
) {
    // The OK label runs onClick and the secondary label runs onSupportClicked. Dismissal falls
    // back to GeoAlertPopup's no-op default.
    GeoAlertPopup(
        style = defaultStyle,
        iconId = com.jackpocket.casino.R.drawable.ic_wi_fi,
        title = stringResource(id = com.jackpocket.casino.R.string.GeoGeneric_Title),
        message = stringResource(id = com.jackpocket.casino.R.string.GeoGeneric_Message),
        dialogButtonsAttributes = DialogButtonsAttributes(
            firstButton = stringResource(id = android.R.string.ok),
            secondButton = stringResource(id = com.jackpocket.casino.R.string.Geo_Secondary_Button),
            onFirstButtonClicked = onClick,
            onSecondButtonClicked = onSupportClicked,
        ),
    )
}

@Composable
fun GeoOutOfBoundaryDialog(
    onClick: () -> Unit,
    onSupportClicked: () -> Unit,
) {
    // The layout and callbacks match GeoGenericDialog; only the icon and the title and message
    // resources differ.
    GeoAlertPopup(
        style = defaultStyle,
        iconId = com.jackpocket.casino.R.drawable.ic_locagtion,
        title = stringResource(id = com.jackpocket.casino.R.string.GeoBoundary_Title),
        message = stringResource(id = com.jackpocket.casino.R.string.GeoBoundary_Message),
        dialogButtonsAttributes = DialogButtonsAttributes(
            firstButton = stringResource(id = android.R.string.ok),
            secondButton = stringResource(id = com.jackpocket.casino.R.string.Geo_Secondary_Button),
            onFirstButtonClicked = onClick,
            onSecondButtonClicked = onSupportClicked,
        ),
    )
}

@Composable
fun NewStateDialog(
    onClick: () -> Unit,
    stateName: String,
) {
    // The state name is upper-cased with Locale.ROOT, so the result does not depend on the device
    // language. For example, "Massachusetts" becomes "MASSACHUSETTS" before it fills the title's
    // format argument. No second button text is given, so that slot stays empty.
    GeoAlertPopup(
        style = defaultStyle,
        iconId = com.jackpocket.casino.R.drawable.ic_geo_new_state,
        title = stringResource(id = com.jackpocket.casino.R.string.New_State_Title, stateName.uppercase(
            Locale.ROOT)),
        message = stringResource(id = com.jackpocket.casino.R.string.New_State_Message),
        dialogButtonsAttributes = DialogButtonsAttributes(
            firstButton = stringResource(id = com.jackpocket.casino.R.string.New_State_Button_text),
            onFirstButtonClicked = onClick,
        ),
    )
}

/**
 * Renders NewStateDialog in the IDE preview with a sample state name and a no-op callback.
 */
@Preview
@Composable
private fun Preview() {

    NewStateDialog(
        onClick = {},
        stateName = "Massachusetts",
    )
}
