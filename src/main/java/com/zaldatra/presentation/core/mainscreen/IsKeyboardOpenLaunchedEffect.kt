/*
 * Hides the bottom navigation while the keyboard is open and shows it once the keyboard closes,
 * unless game mode is on.
 */
package com.zaldatra.presentation.core.mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.StateFlow

@Composable
fun IsKeyboardOpenLaunchedEffect(
    isKeyboardOpen: Boolean,
    isGameModeOn: StateFlow<Boolean>,
    updateBottomNavVisibility: (Boolean) -> Unit
) {
    LaunchedEffect(isKeyboardOpen) {
        // Game mode is read only when the keyboard state changes, so turning game mode on or off
        // does not rerun this effect.
        if (!isGameModeOn.value) {
            updateBottomNavVisibility(!isKeyboardOpen)
        }
    }
}
