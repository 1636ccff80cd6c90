package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object SportsBottomNavLoginRewardsOptions : (NavOptionsBuilder) -> Unit {
	override fun invoke(navigate: NavOptionsBuilder) {
		// Keeps one Login entry on top when navigated to repeatedly.
		navigate.launchSingleTop = true
	}
}
