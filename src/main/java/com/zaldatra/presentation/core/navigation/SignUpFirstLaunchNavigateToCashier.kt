package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SignUpFirstLaunchNavigateToCashier(
	private val navController: NavHostController
): () -> Unit {
	override fun invoke() {
		// r() runs before navigate, so Cashier is pushed after r() has acted.
		navController.r()
		navController.navigate(NavigationRoutes.Cashier.routeName)
	}
}
