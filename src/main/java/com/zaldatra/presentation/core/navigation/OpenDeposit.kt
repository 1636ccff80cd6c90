/*
 * A NavHostController extension that navigates to the title=deposit cashier route using
 * DepositNavOptions.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

/**
 * Opens the cashier on its deposit page, reusing a cashier entry already on top.
 */
internal fun NavHostController.openDeposit() {
    navigate("${NavigationRoutes.Cashier.routeName}?title=deposit", DepositNavOptions)
}
