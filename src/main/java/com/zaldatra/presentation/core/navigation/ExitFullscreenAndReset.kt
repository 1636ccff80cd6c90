/*
 * Leaves fullscreen, shows the bottom bar and turns game mode off, then replaces the current
 * screen with the graph's start destination.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class ExitFullscreenAndReset(
    private val actions: MainScreenViewContentActions,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        actions.onExitFullscreenMode()
        actions.updateBottomNavVisibility(true)
        actions.setGameMode(false)
        navController.popBackStack()
        // Runs after the pop, so the start destination lands on the remaining stack.
        navController.navigate(navController.graph.startDestinationId)
    }
}
