/*
 * Draws the in-game header bar, with a close button on the left and a block on the right that
 * pairs session-time and current-time labels with their values. The values come from
 * GameHeaderViewModel's uiState, so the header recomposes each time either time changes. Colours
 * and text styles all come from the passed FontStyles.
 */
package com.zaldatra.presentation.casino.customViews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jackpocket.casino.R
import com.zaldatra.ui.components.buttons.showCloseButton
import com.zaldatra.ui.FontStyles

@Composable
fun GameHeaderView(
    viewModel: GameHeaderViewModel = hiltViewModel(),
    onCloseClicked: () -> Unit = {},
    whiteLabelling: FontStyles,
) {
    // Collection is tied to the lifecycle, so updates pause while the screen is below the started
    // state. The delegate lets state be read as a plain value during composition.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Box(
        Modifier
            .background(whiteLabelling.secondaryColor)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 15.35.dp),
        ) {
            showCloseButton(
                color = whiteLabelling.defaultColor,
                onClick = onCloseClicked
            )

            // The weighted spacer takes all leftover width, which pushes the time block to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))

            Row {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.Game_Header_Session_Time),
                        style = whiteLabelling.captionStyle,
                    )
                    Text(
                        text = stringResource(R.string.Game_Header_Current_Time),
                        style = whiteLabelling.captionStyle,
                    )
                }

                // A fixed 80 dp width keeps this column steady as the time strings change length,
                // so the labels beside it do not shift.
                Column(
                    modifier = Modifier.width(80.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The order must match the label column, and both columns use 4 dp spacing, so
                    // each value lines up with its label.
                    Text(text = state.sessionTime, style = whiteLabelling.captionStyleAlt)
                    Text(text = state.currentTime, style = whiteLabelling.captionStyleAlt)
                }
            }
        }
    }
}
