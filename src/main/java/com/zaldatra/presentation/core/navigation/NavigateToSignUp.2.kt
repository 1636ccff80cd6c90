package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class NavigateToSignUp(
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(registrationId: String) {
        // registrationId is appended as is, so an empty id gives a route ending in
        // "?signUpPromoId=".
        val route = NavigationRoutes.SignUp.routeName +
            "?signUpPromoId=${registrationId}"
        navController.navigate(route, builder = SignUpNavOptions)
    }
}
