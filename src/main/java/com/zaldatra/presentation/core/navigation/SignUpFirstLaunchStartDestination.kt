/*
 * Navigates to the graph's start destination by id, leaving existing back-stack entries in place.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SignUpFirstLaunchStartDestination(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(navController.graph.startDestinationId)
    }
}
