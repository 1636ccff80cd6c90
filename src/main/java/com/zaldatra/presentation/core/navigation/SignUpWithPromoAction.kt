/*
 * Opens sign-up, passing the registration id as the signUpPromoId query argument, e.g. "abc" gives
 * "signUp?signUpPromoId=abc".
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

class SignUpWithPromoAction(private val navController: NavHostController) : (String) -> Unit {

    override fun invoke(registrationId: String) {
        navController.navigate(
            route = "${NavigationRoutes.SignUp.routeName}?signUpPromoId=$registrationId",
            builder = SignUpNavOptions
        )
    }
}
