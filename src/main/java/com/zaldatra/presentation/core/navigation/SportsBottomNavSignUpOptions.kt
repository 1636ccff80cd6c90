package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object SportsBottomNavSignUpOptions : (NavOptionsBuilder) -> Unit {
	/**
	 * Single top stops a second SignUp entry stacking on an existing top one.
	 */
	override fun invoke(navigate: NavOptionsBuilder) { navigate.launchSingleTop = true }
}
