/*
 * Pushes the SignUp route with default options, doing the same as LoginNavigateSignUp.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class LoginSignUpNavigation(val navController: NavHostController) : Function0<Unit> {

    override fun invoke() {
        navController.navigate(NavigationRoutes.SignUp.routeName)
    }
}
