package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SportsBottomNavPopToStart(
	private val navController: NavHostController
) : () -> Unit {
	override fun invoke() {
		// Same call as SignUpWithArgumentsClearToStart; here the graph is left uncleared.
		navController.navigate(navController.graph.startDestinationId)
	}
}
