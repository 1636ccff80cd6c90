/*
 * Navigation callback that navigates to the ExitApp route; the route name must match a destination
 * in the current graph, or navigate throws.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class MaintenanceScreenExitAppAction(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            NavigationRoutes.ExitApp.routeName,
        )
    }
}
