/*
 * Invoked with no arguments, calls openDeposit on the held navigation controller.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class OpenDepositAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.openDeposit()
    }
}
