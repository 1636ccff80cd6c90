/*
 * Renders a developer screen from DevViewModel's UI state: one radio row per environment, where
 * tapping saves that environment through the view model. It also shows a confirmation dialog
 * whenever the state marks it visible, and that dialog's only button calls onClose. A separate
 * button opens a sample alert popup whose open flag is local remembered state, not view model
 * state. Nothing is drawn until the state holds at least one environment.
 */
package com.zaldatra.presentation.dev

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.jackpocket.casino.R
import com.zaldatra.ui.components.dialogs.AlertDialogStyles
import com.zaldatra.ui.components.dialogs.AlertPopup
import com.zaldatra.ui.components.dialogs.DialogButtonsAttributes
import com.zaldatra.ui.core.normalFont
import com.zaldatra.ui.core.primaryColor
import com.zaldatra.ui.core.secondaryColor

@Composable
fun DevScreen(
    viewModel: DevViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // collectAsState recomposes this screen each time the view model's uiState flow emits a new
    // value.
    val uiState by viewModel.uiState.collectAsState()

    // An empty environment list hides every section, including the sample alert button, not just
    // the environment rows.
    if (uiState.allEnvironments.isEmpty()) {
        return
    }

    Column {
        ChangeEnvironmentSection(state = uiState, viewModel = viewModel, onClose = onClose)
        AlertSection()
    }
}

@Composable
fun ChangeEnvironmentSection(
    state: DevUiState,
    viewModel: DevViewModel,
    onClose: () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Both the row's selectable modifier and the radio button call saveEnvironment with the
        // same name, so a tap anywhere on the row behaves like a tap on the radio.
        state.allEnvironments.forEach { environmentInfo ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = environmentInfo.isSelected, onClick = {
                        viewModel.saveEnvironment(environmentInfo.name)
                    })
                    .padding(horizontal = 16.dp)
            ) {
                // Selection is shown only from environmentInfo.isSelected, so the radio changes
                // only after the view model publishes updated state.
                RadioButton(
                    selected = environmentInfo.isSelected,
                    onClick = { viewModel.saveEnvironment(environmentInfo.name) },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = secondaryColor,
                        unselectedColor = primaryColor,
                        disabledColor = Color.Gray
                    )
                )
                Text(
                    environmentInfo.name,
                    style = normalFont.copy(color = primaryColor, fontSize = 14.sp),
                )
            }
        }

        // Visibility comes entirely from state.isDialogVisible; this section never sets it itself.
        EnvironmentChangedMessageDialog(
            isDialogVisible = state.isDialogVisible,
            onClose = onClose
        )
    }
}

@Composable
fun AlertSection() {
    // The remembered flag survives recomposition but resets to false once AlertSection leaves
    // composition.
    var openDialog by remember { mutableStateOf(false) }

    Button(onClick = { openDialog = true }) {
        Text("Alert Dialog")
    }

    // Either button sets openDialog back to false; DialogProperties passes dismissOnClickOutside =
    // false to the popup.
    if(openDialog)
        AlertPopup(
            properties = DialogProperties(dismissOnClickOutside = false),
            style = AlertDialogStyles.Default,
            title = "Title",
            header = "Header",
            message = "Message",
            dialogButtonsAttributes = DialogButtonsAttributes(
                firstButton = "First",
                secondButton = "Second",
                onFirstButtonClicked = {openDialog = false},
                onSecondButtonClicked = {openDialog = false}
            )
        )
}

@Composable
fun EnvironmentChangedMessageDialog(
    isDialogVisible: Boolean,
    onClose: () -> Unit
) {
    // AnimatedVisibility animates the popup in and out as isDialogVisible changes. The OK button
    // only calls onClose and does not clear isDialogVisible.
    AnimatedVisibility(visible = isDialogVisible) {
        AlertPopup(
            style = AlertDialogStyles.Default,
            title = stringResource(R.string.Environment_ChangedTitle),
            message = stringResource(R.string.Environment_ChangedMessage),
            dialogButtonsAttributes = DialogButtonsAttributes(
                firstButton = stringResource(android.R.string.ok),
                onFirstButtonClicked = onClose
            )
        )
    }
}
