package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class AddCashierScreenWithArgumentsPopToStart(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.apply {
            // graph is read at invoke time, so navigate gets the controller's current value.
            navigate(graph.startDestinationId)
        }
    }
}
