/*
 * Navigates to the Rewards route and applies MyAccountScreenRewardsNavOptions, so a repeat call
 * while Rewards is on top does not push a duplicate.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class MyAccountScreenRewardsNavigation(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            route = NavigationRoutes.Rewards.routeName,
            builder = MyAccountScreenRewardsNavOptions,
        )
    }
}
