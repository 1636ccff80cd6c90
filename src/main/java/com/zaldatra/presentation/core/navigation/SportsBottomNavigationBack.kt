/*
 * Handles back by resolving a direction from the current route via getNavigationDirectionForBack
 * and navigating to its routeName instead of popping the stack.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class SportsBottomNavigationBack(
    private val navController: NavHostController,
    private val mainScreenViewContentActions: MainScreenViewContentActions,
): () -> Unit {
    override fun invoke() {
        // With no current destination, a null route is passed to the lookup.
        navController.currentDestination.let { currentDestination ->
            mainScreenViewContentActions
                .getNavigationDirectionForBack(currentDestination?.route)
                .routeName
                .let(navController::navigate)
        }
    }
}
