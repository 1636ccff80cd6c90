/*
 * Leaves live casino fullscreen play by undoing the screen state (fullscreen off, bottom
 * navigation shown, game mode off), then popping the current entry and navigating to the graph's
 * start destination.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class LiveCasinoExitFullscreen(
    val mainScreenViewContentActions: MainScreenViewContentActions,
    val navController: NavHostController
) : Function0<Unit> {

    override fun invoke() {
        mainScreenViewContentActions.onExitFullscreenMode()
        mainScreenViewContentActions.updateBottomNavVisibility(true)
        mainScreenViewContentActions.setGameMode(false)
        // The current entry is removed before the start destination is pushed, so it does not stay
        // underneath the new entry.
        navController.popBackStack()
        navController.navigate(navController.graph.startDestinationId)
    }
}
