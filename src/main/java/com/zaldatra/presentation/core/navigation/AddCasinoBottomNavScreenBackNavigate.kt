package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class AddCasinoBottomNavScreenBackNavigate(
    private val navController: NavHostController,
    private val mainScreenViewContentActions: MainScreenViewContentActions
) : () -> Unit {
    override fun invoke() {
        // The property is read on every invoke, so a replaced lambda applies from the next call
        // on.
        val navigationDirectionForBack =
            mainScreenViewContentActions.getNavigationDirectionForBack
        // currentDestination may be null; then null is passed to navigationDirectionForBack, which
        // must still return a direction.
        val currentDestination = navController.currentDestination
        navController.navigate(navigationDirectionForBack(currentDestination?.route).routeName)
    }
}
