/*
 * Opens the Cashier route with a title=deposit query argument and applies
 * MyAccountScreenDepositNavOptions, so repeated taps while the cashier is on top do not push
 * duplicates.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class MyAccountScreenDepositNavigation(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            route = "${NavigationRoutes.Cashier.routeName}?title=deposit",
            builder = MyAccountScreenDepositNavOptions,
        )
    }
}
