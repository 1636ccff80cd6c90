package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SignUpWithArgumentsNavigateToLogin(
	private val navController: NavHostController
): () -> Unit {
	override fun invoke() {
		// popBackStack() runs first; Login is pushed only after it returns.
		navController.popBackStack()
		navController.navigate(NavigationRoutes.Login.routeName)
	}
}
