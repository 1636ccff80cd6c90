/*
 * Opens the SignUp route with the given registration id passed as the signUpPromoId query
 * argument.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class PromotionsSignUpNavigation(
    private val navController: NavHostController,
) : (String) -> Unit {

    override fun invoke(registrationId: String) {
        // The id is appended as the signUpPromoId query value, so an id of 42 gives the suffix
        // ?signUpPromoId=42.
        navController.navigate(
            route = "${NavigationRoutes.SignUp.routeName}?signUpPromoId=$registrationId",
            builder = PromotionsSignUpNavOptions,
        )
    }
}
