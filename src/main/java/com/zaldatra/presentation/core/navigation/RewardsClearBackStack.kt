/*
 * Navigates to the graph's start destination, then calls clear() on that same graph.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class RewardsClearBackStack(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(navController.graph.startDestinationId)
        navController.graph.clear()
    }
}
