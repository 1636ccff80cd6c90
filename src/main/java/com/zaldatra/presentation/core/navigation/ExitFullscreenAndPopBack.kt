package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class ExitFullscreenAndPopBack(
    private val mainScreenViewContentActions: MainScreenViewContentActions,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Fullscreen exit, bottom nav shown and game mode off all run before r() and m(), in this
        // order.
        mainScreenViewContentActions.onExitFullscreenMode()
        mainScreenViewContentActions.updateBottomNavVisibility(true)
        mainScreenViewContentActions.setGameMode(false)
        navController.r()
        // j() is read after r() has run, so m gets the value left by r().
        navController.apply {
            m(j().m)
        }
    }
}
