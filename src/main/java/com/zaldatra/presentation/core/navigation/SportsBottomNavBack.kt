package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class SportsBottomNavBack(
	private val navController: NavHostController,
	private val mainScreenViewContentActions: MainScreenViewContentActions,
): () -> Unit {
	override fun invoke() {
		// currentRoute may be null; its j then reaches getNavigationDirectionForBack as null.
		navController.h().let { currentRoute ->
			mainScreenViewContentActions
				.getNavigationDirectionForBack(currentRoute?.j)
				.routeName
				.let(navController::navigate)
		}
	}
}
