/*
 * No-argument callback that pushes the ResetPassword route onto the back stack with default
 * navigation options.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class LoginNavigateResetPassword(val navController: NavHostController) : Function0<Unit> {

    override fun invoke() {
        navController.navigate(NavigationRoutes.ResetPassword.routeName)
    }
}
