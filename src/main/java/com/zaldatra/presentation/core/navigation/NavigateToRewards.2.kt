package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class NavigateToRewards(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // With RewardsNavOptions, repeated calls while Rewards is on top add no back stack entry.
        navController.navigate(
            NavigationRoutes.Rewards.routeName,
            builder = RewardsNavOptions,
        )
    }
}
