package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class ExitFullscreenAndPopBack(
    private val mainScreenViewContentActions: MainScreenViewContentActions,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Fullscreen exit, bottom nav shown and game mode off all run before popBackStack() and
        // navigate(), in this order.
        mainScreenViewContentActions.onExitFullscreenMode()
        mainScreenViewContentActions.updateBottomNavVisibility(true)
        mainScreenViewContentActions.setGameMode(false)
        navController.popBackStack()
        // The graph is read after popBackStack() has run.
        navController.apply {
            navigate(graph.startDestinationId)
        }
    }
}
