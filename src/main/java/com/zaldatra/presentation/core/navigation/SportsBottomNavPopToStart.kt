package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SportsBottomNavPopToStart(
	private val navController: NavHostController
) : () -> Unit {
	override fun invoke() {
		// Same call as SignUpWithArgumentsClearToStart; here j() is left uncleared.
		navController.m(navController.j().m)
	}
}
