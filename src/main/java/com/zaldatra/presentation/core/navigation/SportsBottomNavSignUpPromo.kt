/*
 * Opens SignUp with the received registrationId as the signUpPromoId query parameter, launched
 * single-top via SportsBottomNavSignUpOptions.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SportsBottomNavSignUpPromo(
	private val navController: NavHostController
) : (String) -> Unit {

	override fun invoke(registrationId: String) {
		navController.navigate(
			"${NavigationRoutes.SignUp.routeName}?signUpPromoId=${registrationId}",
			SportsBottomNavSignUpOptions,
		)
	}
}
