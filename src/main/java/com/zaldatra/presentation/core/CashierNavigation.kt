/*
 * A no-argument callback that navigates the given controller to the Cashier route with default
 * navigation options.
 */
package com.zaldatra.presentation.core

import androidx.navigation.NavHostController

import com.zaldatra.presentation.core.navigation.NavigationRoutes

internal class CashierNavigation(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavigationRoutes.Cashier.routeName)
    }
}
