/*
 * Draws a screen header on the primary color: an optional session bar stacked above a row that
 * holds a back button, the title in upper case, and caller-supplied trailing content at the row's
 * end. Passing a SessionInfo decides both whether the session bar is drawn and how tall the header
 * is.
 */
package com.zaldatra.ui.components.headers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zaldatra.presentation.core.session.SessionInfo
import com.zaldatra.ui.components.buttons.showBackButton
import com.zaldatra.ui.components.toolbar.SessionInfoTopBar
import com.zaldatra.ui.core.heavySecondaryFont
import com.zaldatra.ui.core.primaryColor

@Composable
fun TitledTopHeaderView(
    sessionInfo: SessionInfo? = null,
    rightEndContent: @Composable (RowScope.() -> Unit) = {
        Divider(modifier = Modifier.weight(1f), color = Color.Transparent)
    },
    title: String, onBackClicked: () -> Unit) {
    // The height is fixed rather than wrapping the content: 76.dp when the session bar is shown
    // and 69.dp without it.
    Column(
        modifier = Modifier
            .background(primaryColor)
            .height(if (sessionInfo != null) 76.dp else 69.dp),
        horizontalAlignment = Alignment.Start) {
        if (sessionInfo != null) {
            SessionInfoTopBar(sessionInfo)
        }
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            showBackButton(onBackClicked)
            // The title is forced to upper case and held to one line, ending in an ellipsis when
            // it does not fit the width left after the back button.
            Text(
                text = title.uppercase(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = heavySecondaryFont.copy(color = Color.White, fontSize = 22.sp),
            )
            // The weighted Spacer takes the width left over after the back button and title, which
            // pushes rightEndContent toward the row's end.
            Spacer(modifier = Modifier.weight(1f))
            rightEndContent()
        }
    }
}
