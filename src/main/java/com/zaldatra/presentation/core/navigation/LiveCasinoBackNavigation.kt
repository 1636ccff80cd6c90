package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class LiveCasinoBackNavigation(
    val navController: NavHostController,
    val mainScreenViewContentActions: MainScreenViewContentActions
) : Function0<Unit> {

    /**
     * The back action pushes the route returned for the current value of currentDestination?.route, which may be
     * null, rather than popping the stack.
     */
    override fun invoke() {
        navController.navigate(
            mainScreenViewContentActions.getNavigationDirectionForBack(
                navController.currentDestination?.route
            ).routeName
        )
    }
}
