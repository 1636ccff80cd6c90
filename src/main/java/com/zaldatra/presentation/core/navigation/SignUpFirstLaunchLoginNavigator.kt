/*
 * Replaces the current back-stack entry with Login: one pop, then navigation to the Login route.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SignUpFirstLaunchLoginNavigator(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
        navController.navigate(NavigationRoutes.Login.routeName)
    }
}
