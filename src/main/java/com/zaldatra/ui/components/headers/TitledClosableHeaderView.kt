/*
 * Draws a primary-colored header column with an optional session info bar on top. Below it is a
 * row with the upper-cased title on the left and a close button pushed to the right. The column is
 * 76 dp tall with session info and 69 dp without, which leaves room for the extra bar. A close
 * click goes straight to onCloseClicked.
 */
package com.zaldatra.ui.components.headers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zaldatra.presentation.core.session.SessionInfo
import com.zaldatra.ui.components.buttons.showCloseButton
import com.zaldatra.ui.components.toolbar.SessionInfoTopBar
import com.zaldatra.ui.core.heavySecondaryFont
import com.zaldatra.ui.core.primaryColor
import java.util.Locale

@Composable
fun TitledClosableHeaderView(
    title: String,
    sessionInfo: SessionInfo? = null,
    onCloseClicked: (() -> Unit)
) {
    // White is shared by the title text and the close button, so both are tinted the same.
    val selectedTintColor = Color.White

    Column(
        modifier = Modifier
            .background(primaryColor, RectangleShape)
            .height(if (sessionInfo != null) 76.dp else 69.dp)
    ) {
        // The bar is drawn only when session info is non-null, which matches the taller column
        // height.
        sessionInfo?.let { SessionInfoTopBar(sessionInfo) }
        Row(
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Locale.ROOT keeps upper-casing independent of the device language. A long title is
            // cut to one line and ends with an ellipsis.
            Text(
                text = title.uppercase(Locale.ROOT),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = heavySecondaryFont.copy(
                    color = selectedTintColor,
                    fontSize = 22.sp
                )
            )
            // The weighted spacer takes all the leftover width, which pushes the close button to
            // the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            showCloseButton(selectedTintColor, onCloseClicked)
        }
    }
}
