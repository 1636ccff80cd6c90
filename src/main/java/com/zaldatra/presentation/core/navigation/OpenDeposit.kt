package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

/**
 * Opens the cashier on its deposit page, reusing a cashier entry already on top.
 */
internal fun NavHostController.openDeposit() {
    navigate("${NavigationRoutes.Cashier.routeName}?title=deposit", DepositNavOptions)
}

/**
 * The same as [NavHostController.openDeposit], in the plain-function form some callbacks use.
 */
@JvmName("openDepositWith")
internal fun openDeposit(navController: NavHostController) = navController.openDeposit()
