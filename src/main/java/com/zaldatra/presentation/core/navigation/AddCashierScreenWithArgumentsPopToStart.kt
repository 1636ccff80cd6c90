package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class AddCashierScreenWithArgumentsPopToStart(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.apply {
            // j() is called at invoke time, so m gets the controller's current value.
            m(j().m)
        }
    }
}
