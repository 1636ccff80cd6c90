/*
 * Builds navigation options that pop the back stack down to the graph's start destination, which
 * itself stays, before the new screen is pushed.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class KycCashierNavOptions(
    private val navController: NavHostController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(navController.graph.findStartDestination().id)
    }
}
