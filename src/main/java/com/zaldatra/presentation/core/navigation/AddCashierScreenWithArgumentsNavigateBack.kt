package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class AddCashierScreenWithArgumentsNavigateBack(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Calls q(), unlike the sibling back callbacks that call r(); keep them apart.
        navController.q()
    }
}
