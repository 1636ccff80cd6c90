package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SignUpWithArgumentsNavigateToLogin(
	private val navController: NavHostController
): () -> Unit {
	override fun invoke() {
		// r() runs first; Login is pushed only after it returns.
		navController.r()
		navController.navigate(NavigationRoutes.Login.routeName)
	}
}
