package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class EasterEggBack(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Unlike InternalWebBack and KycBack, which call popBackStack(), this back action calls navigateUp().
        navController.navigateUp()
    }
}
