/*
 * Opens sign-up with a promotion id as a query parameter, using the single-top options from
 * SignUpNavigateOptions.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class PromotionsBottomNavSignUpNavigator(
    private val navController: NavHostController,
) : (String) -> Unit {

    /**
     * For example, registrationId "42" gives the SignUp route name followed by
     * "?signUpPromoId=42".
     */
    override fun invoke(registrationId: String) {
        navController.navigate(
            "${NavigationRoutes.SignUp.routeName}?signUpPromoId=$registrationId",
            SignUpNavigateOptions,
        )
    }
}
