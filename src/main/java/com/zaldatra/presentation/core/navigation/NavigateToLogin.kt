/*
 * Navigates to the Login route with LoginSingleTop options, so repeated calls while Login is on
 * top add no copy.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class NavigateToLogin(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            NavigationRoutes.Login.routeName,
            LoginSingleTop
        )
    }
}
