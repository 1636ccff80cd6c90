/*
 * Navigates to the Cashier route, first popping the back stack to the start destination through
 * KycCashierNavOptions.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class NavigateToCashier(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            NavigationRoutes.Cashier.routeName,
            builder = KycCashierNavOptions(navController),
        )
    }
}
