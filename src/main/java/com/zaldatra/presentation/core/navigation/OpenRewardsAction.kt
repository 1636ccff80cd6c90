/*
 * Takes no arguments and navigates to the rewards route, applying RewardsNavOptions to that
 * navigation.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

class OpenRewardsAction(private val navController: NavHostController) :
    () -> Unit {

    override fun invoke() {
        navController.navigate(
            NavigationRoutes.Rewards.routeName,
            builder = RewardsNavOptions
        )
    }
}
