/*
 * Navigation callback that pushes the ResetPassword route onto the NavHostController with default
 * options each time it is invoked.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class LoginScreenResetPasswordNavigation(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            NavigationRoutes.ResetPassword.routeName
        )
    }
}
