package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class AddCashierScreenWithDeepLinkArgsPopToStart(
    private val navController: NavHostController,
) : () -> Unit {
    /**
     * Same as the AndClear variant, but j() is not cleared afterwards.
     */
    override fun invoke() {
        navController.apply {
            m(j().m)
        }
    }
}
