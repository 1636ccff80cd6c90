/*
 * Back handler that asks MainScreenViewContentActions where to go from the current route, then
 * navigates forward to that target instead of popping the stack.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class MyBetsBackNavigation(
    private val navController: NavHostController,
    private val mainScreenViewContentActions: MainScreenViewContentActions,
) : () -> Unit {

    override fun invoke() {
        // currentDestination can be null, for example before a graph is set; a null route is then
        // passed and getNavigationDirectionForBack decides the target.
        navController.navigate(
            mainScreenViewContentActions
                .getNavigationDirectionForBack(
                    navController.currentDestination?.route,
                )
                .routeName,
        )
    }
}
