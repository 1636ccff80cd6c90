/*
 * Asks the screen actions where back should lead from the current route, then moves there by
 * forward navigation.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

/**
 * Navigates to the route chosen for the current destination on back.
 */
internal class CasinoBackNavigation(
    private val navController: NavHostController,
    private val actions: MainScreenViewContentActions,
) : () -> Unit {
    override fun invoke() {
        // When there is no current destination or it has no route, null is passed to
        // getNavigationDirectionForBack.
        val direction = actions.getNavigationDirectionForBack(
            navController.currentDestination?.route,
        )
        // navigate pushes a new entry rather than popping one, so each back press here adds to the
        // back stack.
        navController.navigate(direction.routeName)
    }
}
