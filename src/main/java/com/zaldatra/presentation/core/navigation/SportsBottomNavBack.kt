/*
 * Handles back by passing the current destination's route to getNavigationDirectionForBack and
 * navigating to the returned direction's routeName, so the back target is chosen outside this
 * class and the stack is not popped.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class SportsBottomNavBack(
	private val navController: NavHostController,
	private val mainScreenViewContentActions: MainScreenViewContentActions,
): () -> Unit {
	override fun invoke() {
		// currentDestination may be null; its route then reaches getNavigationDirectionForBack as null.
		navController.currentDestination.let { currentDestination ->
			mainScreenViewContentActions
				.getNavigationDirectionForBack(currentDestination?.route)
				.routeName
				.let(navController::navigate)
		}
	}
}
