/*
 * Navigates to the login route carrying the rewards route name as its navArgs query argument, with
 * LoginNavOptions applied.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

class LoginWithRewardsArgsAction(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            route = "${NavigationRoutes.Login.routeName}?navArgs=${NavigationRoutes.Rewards.routeName}",
            builder = LoginNavOptions
        )
    }

}
