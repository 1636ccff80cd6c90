/*
 * Wraps navController.openDeposit() as a plain () -> Unit, so a screen can take it as a callback
 * without holding the controller.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class PromotionsBottomNavDepositOpener(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.openDeposit()
    }
}
