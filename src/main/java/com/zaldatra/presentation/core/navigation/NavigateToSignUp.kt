/*
 * Appends the given id as the signUpPromoId query parameter, so id 42 gives the SignUp route name
 * plus ?signUpPromoId=42, then navigates single-top.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class NavigateToSignUp(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(registrationId: String) {
        navController.navigate(
            "${NavigationRoutes.SignUp.routeName}?signUpPromoId=$registrationId",
            SignUpSingleTop
        )
    }
}
