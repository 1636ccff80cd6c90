/*
 * Sends enableScreenRotation to the callback on first composition and again each time the flag
 * changes.
 */
package com.zaldatra.presentation.core.mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun EnableScreenRotationLaunchedEffect(
    enableScreenRotation: Boolean,
    onChangeEnabledScreenRotation: (Boolean) -> Unit
) {
    LaunchedEffect(enableScreenRotation) {
        onChangeEnabledScreenRotation(enableScreenRotation)
    }
}
