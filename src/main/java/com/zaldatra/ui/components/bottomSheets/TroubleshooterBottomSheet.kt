/*
 * Builds a location troubleshooting screen from a list of error strings and four click callbacks,
 * and holds no state of its own. The first Column stacks a close row, an icon, a title, an intro
 * message and a lazily built bulleted list with one row per string. The second Column fills the
 * available space and pushes a retry button and a contact-support text button to its bottom edge.
 * The screen calls each callback only when the user taps its control.
 */
package com.zaldatra.ui.components.bottomSheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jackpocket.casino.R
import com.zaldatra.ui.components.button.WhitelabelSecondaryType
import com.zaldatra.ui.components.buttons.WhitelabelSecondaryButton
import com.zaldatra.ui.components.buttons.showCloseWebScreenButtonRow
import com.zaldatra.ui.components.dialogs.defaultStyle
import com.zaldatra.ui.core.boldFont
import com.zaldatra.ui.core.primaryColor

//region compose
@Suppress("FunctionName")
@Composable
fun TroubleshooterScreen(
    errorMessages: List<String>,
    onRetry: () -> Unit,
    onContactSupport: () -> Unit,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = 30.dp, bottom = 46.dp)
    ) {
        // The close row is drawn with a transparent colour, and tapping it calls onClose directly.
        showCloseWebScreenButtonRow(
            modifier = Modifier.padding(top = 20.dp, end = 27.dp),
            color = Color.Transparent,
            onClick = onClose
        )
        // A null contentDescription makes accessibility services skip this icon, and
        // ContentScale.None draws it at its own size without scaling.
        Image(
            painter = painterResource(id = R.drawable.ic_locagtion),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 25.dp, vertical = 30.dp),
            contentScale = ContentScale.None
        )
        // The title keeps the shared title style but is centred and set to 30sp.
        Text(
            text = stringResource(id = R.string.GeoGeneric_Title),
            modifier = Modifier
                .padding(horizontal = 25.dp)
                .padding(bottom = 15.dp),
            style = defaultStyle.titleStyle.copy(
                textAlign = TextAlign.Center,
                fontSize = 30.sp
            )
        )

        // In Compose, the explicit textAlign argument overrides the Start alignment inside the
        // copied style, so this message shows centred.
        Text(
            text = stringResource(id = R.string.Geo_Troubleshooter_Message),
            modifier = Modifier
                .padding(horizontal = 25.dp, vertical = 15.dp),
            textAlign = TextAlign.Center,
            style = defaultStyle.messageStyle.copy(
                textAlign = TextAlign.Start,
                fontSize = 15.sp
            )
        )
        // Only visible rows are composed, so a long error list stays cheap, and an empty list
        // draws no rows.
        LazyColumn(modifier = Modifier.padding(bottom = 110.dp)) {
            // Items are keyed by position, so duplicate messages each get their own row.
            items(errorMessages) { message ->
                Text(
                    buildAnnotatedString {
                        // Setting restLine to 12sp indents every wrapped line after the first by
                        // 12sp, while the first line starts at the bullet.
                        withStyle(
                            style = ParagraphStyle(
                                lineHeight = 15.sp,
                                textIndent = TextIndent(restLine = 12.sp)
                            )
                        ) {
                            // Each row is built as a bullet, two tab characters and then the
                            // message text.
                            append("\u2022")
                            append("\t\t")
                            append(message)
                        }
                    },
                    modifier = Modifier
                        .padding(start = 25.dp, top = 20.dp, end = 25.dp),
                    style = defaultStyle.messageStyle.copy(
                        textAlign = TextAlign.Start,
                        fontSize = 15.sp
                    )
                )
            }
        }
    }

    // Because this Column fills the full width and height and uses Arrangement.Bottom, its buttons
    // sit 25dp above the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(bottom = 25.dp),
        verticalArrangement = Arrangement.Bottom,
    ) {

        // The retry button is always enabled and only forwards the tap to onRetry.
        WhitelabelSecondaryButton(
            modifier = Modifier,
            styleType = WhitelabelSecondaryType.Type1,
            text = stringResource(id = R.string.GeoTroubleshooter_Button),
            isEnabled = true,
            onClick = { onRetry() }
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The label is upper-cased with Kotlin's uppercase(), which uses the invariant locale
        // rather than the device locale.
        TextButton(
            onClick = onContactSupport
        ) {
            Text(
                text = stringResource(id = R.string.Geo_Secondary_Button).uppercase(),
                color = primaryColor,
                style = boldFont
            )
        }
    }
}
//endregion
