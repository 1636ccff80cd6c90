/*
 * Navigates to the Rewards route with RewardsSingleTop options, so a Rewards entry already on top
 * is reused.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class NavigateToRewards(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            NavigationRoutes.Rewards.routeName,
            RewardsSingleTop
        )
    }
}
