package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class AddCashierScreenWithDeepLinkArgsPopToStartAndClear(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.apply {
            // Order matters: j().m is read and passed to m before j() is cleared.
            m(j().m)
            j().clear()
        }
    }
}
