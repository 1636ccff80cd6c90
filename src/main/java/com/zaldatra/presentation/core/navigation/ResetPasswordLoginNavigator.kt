/*
 * Navigates to the Login route, pushing it on top of the current back stack without popping
 * anything.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class ResetPasswordLoginNavigator(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.navigate(NavigationRoutes.Login.routeName)
    }

}
