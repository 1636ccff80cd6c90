package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class NavigateToLoginWithRewards(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // The Rewards route name becomes Login's navArgs value, for example
        // "<login>?navArgs=<rewards>".
        val route = NavigationRoutes.Login.routeName +
            "?navArgs=${NavigationRoutes.Rewards.routeName}"
        navController.navigate(route, builder = LoginWithRewardsNavOptions)
    }
}
