/*
 * Navigates to Rewards using SportsBottomNavRewardsOptions, whose launchSingleTop avoids a
 * duplicate entry on top.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SportsBottomNavRewards(
	private val navController: NavHostController
) : () -> Unit {
	override fun invoke() {
		navController.navigate(
			NavigationRoutes.Rewards.routeName,
			SportsBottomNavRewardsOptions,
		)
	}
}
