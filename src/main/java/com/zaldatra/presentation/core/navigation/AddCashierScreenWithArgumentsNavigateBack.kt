package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class AddCashierScreenWithArgumentsNavigateBack(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Calls navigateUp(), unlike the sibling back callbacks that call popBackStack(); keep them apart.
        navController.navigateUp()
    }
}
