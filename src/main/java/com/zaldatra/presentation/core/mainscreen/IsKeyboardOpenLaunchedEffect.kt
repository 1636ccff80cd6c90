package com.zaldatra.presentation.core.mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.u1

@Composable
fun IsKeyboardOpenLaunchedEffect(
    isKeyboardOpen: Boolean,
    isGameModeOn: u1<Boolean>,
    updateBottomNavVisibility: (Boolean) -> Unit
) {
    LaunchedEffect(isKeyboardOpen) {
        // Game mode is read only when the keyboard flag changes, so toggling game mode alone never
        // reruns this.
        if (!isGameModeOn.value) {
            updateBottomNavVisibility(!isKeyboardOpen)
        }
    }
}
