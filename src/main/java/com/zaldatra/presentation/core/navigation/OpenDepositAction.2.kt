package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class OpenDepositAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Wraps openDeposit so it can be handed on wherever a no-argument callback is expected.
        openDeposit(navController)
    }
}
