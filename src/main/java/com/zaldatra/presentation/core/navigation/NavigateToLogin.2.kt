package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class NavigateToLogin(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // No navArgs query is added here, unlike NavigateToLoginWithRewards.
        navController.navigate(NavigationRoutes.Login.routeName, builder = LoginNavOptions)
    }
}
