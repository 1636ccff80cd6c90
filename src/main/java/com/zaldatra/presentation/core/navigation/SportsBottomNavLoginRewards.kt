/*
 * Navigates to the Login route with a navArgs query parameter holding the Rewards route name,
 * launched single-top via SportsBottomNavLoginRewardsOptions.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SportsBottomNavLoginRewards(
	private val navController: NavHostController
) : () -> Unit {
	override fun invoke() {
		navController.navigate(
			"${NavigationRoutes.Login.routeName}?navArgs=${NavigationRoutes.Rewards.routeName}",
			SportsBottomNavLoginRewardsOptions,
		)
	}
}
