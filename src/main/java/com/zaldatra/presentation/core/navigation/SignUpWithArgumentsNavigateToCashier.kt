package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SignUpWithArgumentsNavigateToCashier(
	private val navController: NavHostController
): () -> Unit {
	override fun invoke() {
		// popBackStack() runs first; Cashier is pushed only after it returns.
		navController.popBackStack()
		navController.navigate(NavigationRoutes.Cashier.routeName)
	}
}
