/*
 * Navigates to the graph's start destination, then clears the graph; navigating first uses the
 * destination while it still exists.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class KycClearBackStack(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(navController.graph.startDestinationId)
        navController.graph.clear()
    }
}
