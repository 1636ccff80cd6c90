/*
 * Shows a status row in white text on the tertiary background: the optional current time, then the
 * session time, both read from a SessionInfo. The composable only reads its argument, and a
 * preview renders it with sample strings.
 */
package com.zaldatra.ui.components.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zaldatra.presentation.core.session.SessionInfo
import com.zaldatra.ui.core.tertiaryColor

@Composable
fun SessionInfoTopBar(sessionInfo: SessionInfo) {
    Column(
        modifier = Modifier.background(tertiaryColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 4.dp)
                .wrapContentHeight()
        ) {
            // When currentTime is null this text is skipped, so the session time becomes the first
            // item and starts only 8dp from the edge instead of following the clock.
            sessionInfo.currentTime?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 14.dp),
                    color = Color.White
                )
            }
            Text(
                text = sessionInfo.sessionTime,
                modifier = Modifier.padding(start = 8.dp),
                color = Color.White
            )
        }
    }
}

@Preview
@Composable
fun PreviewSessionInfoTopBar() {
    SessionInfoTopBar(SessionInfo("15:32PM","00:00:01"))
}
