package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

/**
 * Wraps the controller as a no-argument callback that deposit entry points can invoke.
 */
class OpenDepositAction(private val navController: NavHostController): () -> Unit {

    override fun invoke() {
        navController.openDeposit()
    }
}
