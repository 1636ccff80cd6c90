/*
 * Enables launchSingleTop so a destination already on top of the back stack isn't duplicated.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object SportsBottomNavLoginRewardsOptions : (NavOptionsBuilder) -> Unit {
	override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
		navOptionsBuilder.launchSingleTop = true
	}
}
