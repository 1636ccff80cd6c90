/*
 * Navigates to Login with a navArgs query parameter set to the Rewards route name, using
 * LoginRewardsSingleTop to apply single-top launching.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class NavigateToLoginWithRewards(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            "${NavigationRoutes.Login.routeName}?navArgs=${NavigationRoutes.Rewards.routeName}",
            LoginRewardsSingleTop
        )
    }
}
