package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SignUpWithArgumentsClearToStart(
	private val navController: NavHostController
): () -> Unit {
	override fun invoke() {
		// graph.startDestinationId is read before clear() runs, so navigate receives the value from before clearing.
		navController.navigate(navController.graph.startDestinationId)
		navController.graph.clear()
	}
}
