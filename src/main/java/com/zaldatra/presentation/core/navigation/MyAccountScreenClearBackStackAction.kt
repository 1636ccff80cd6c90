package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class MyAccountScreenClearBackStackAction(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        // pop back to the graph's start destination, then clear the graph
        with(navController) {
            // inclusive = false keeps the start destination itself on the back stack.
            popBackStack(graph.startDestinationId, inclusive = false)
            graph.clear()
        }
    }
}
