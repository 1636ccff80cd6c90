package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class AddCashierScreenWithDeepLinkArgsPopToStartAndClear(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.apply {
            // Order matters: graph.startDestinationId is read and passed to navigate before the graph is cleared.
            navigate(graph.startDestinationId)
            graph.clear()
        }
    }
}
