package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SignUpWithArgumentsClearToStart(
	private val navController: NavHostController
): () -> Unit {
	override fun invoke() {
		// j().m is read before clear() runs, so m receives the value from before clearing.
		navController.m(navController.j().m)
		navController.j().clear()
	}
}
