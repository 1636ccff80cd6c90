package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class AddCashierScreenWithDeepLinkArgsPopToStart(
    private val navController: NavHostController,
) : () -> Unit {
    /**
     * Same as the AndClear variant, but the graph is not cleared afterwards.
     */
    override fun invoke() {
        navController.apply {
            navigate(graph.startDestinationId)
        }
    }
}
