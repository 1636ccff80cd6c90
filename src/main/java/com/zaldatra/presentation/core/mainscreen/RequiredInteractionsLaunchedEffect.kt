/*
 * Calls resetInteractionDialog on first composition and whenever the required interaction changes,
 * including to or from null.
 */
package com.zaldatra.presentation.core.mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.zaldatra.network.model.Interaction

@Composable
fun RequiredInteractionsLaunchedEffect(
    requiredInteractions: Interaction?,
    resetInteractionDialog: () -> Unit
) {
    LaunchedEffect(requiredInteractions) {
        resetInteractionDialog()
    }
}
