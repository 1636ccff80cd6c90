/*
 * Opens the Cashier route with title=withdraw, the same destination deposit navigation uses; only
 * the query argument tells the two flows apart.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class MyAccountScreenWithdrawNavigation(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            route = "${NavigationRoutes.Cashier.routeName}?title=withdraw",
            builder = MyAccountScreenWithdrawNavOptions,
        )
    }
}
