/*
 * Navigation callback that delegates entirely to the openDeposit extension on its
 * NavHostController.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class PromotionsDepositNavigation(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.openDeposit()
    }
}
