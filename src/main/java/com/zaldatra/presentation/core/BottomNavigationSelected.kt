/*
 * Handles a bottom navigation selection by leaving fullscreen mode and then opening the route
 * through the shared bottom-bar navigation helper.
 */
package com.zaldatra.presentation.core

import androidx.navigation.NavHostController

// 底部 Nav 导航
internal class BottomNavigationSelected(
    private val mainScreenViewContentActions: MainScreenViewContentActions,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(route: String) {
        // This runs before navigating, so the new destination opens outside fullscreen mode.
        mainScreenViewContentActions.onExitFullscreenMode()
        navigateBottomViewDestination(route, navController)
    }
}
