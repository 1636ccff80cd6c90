/*
 * Turns on launchSingleTop, reusing a destination already on top rather than pushing another.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object SportsBottomNavRewardsOptions : (NavOptionsBuilder) -> Unit {
	override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
		navOptionsBuilder.launchSingleTop = true
	}
}
