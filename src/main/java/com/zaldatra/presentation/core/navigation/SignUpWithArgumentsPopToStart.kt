package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SignUpWithArgumentsPopToStart(
	private val navController: NavHostController
): () -> Unit {
	override fun invoke() {
		// Same call as SignUpWithArgumentsClearToStart, but j() is not cleared afterwards.
		navController.m(navController.j().m)
	}
}
