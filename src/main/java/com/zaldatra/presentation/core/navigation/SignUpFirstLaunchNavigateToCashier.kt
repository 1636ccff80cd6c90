package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SignUpFirstLaunchNavigateToCashier(
	private val navController: NavHostController
): () -> Unit {
	override fun invoke() {
		// popBackStack() runs before navigate, so Cashier is pushed after the pop.
		navController.popBackStack()
		navController.navigate(NavigationRoutes.Cashier.routeName)
	}
}
