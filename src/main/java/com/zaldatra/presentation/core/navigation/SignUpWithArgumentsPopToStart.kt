package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SignUpWithArgumentsPopToStart(
	private val navController: NavHostController
): () -> Unit {
	override fun invoke() {
		// Same call as SignUpWithArgumentsClearToStart, but the graph is not cleared afterwards.
		navController.navigate(navController.graph.startDestinationId)
	}
}
