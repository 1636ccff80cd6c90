/*
 * Enables launchSingleTop; SportsBottomNavSignUpPromo uses it so SignUp isn't stacked twice on
 * top.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object SportsBottomNavSignUpOptions : (NavOptionsBuilder) -> Unit {
	override fun invoke(navOptionsBuilder: NavOptionsBuilder) { navOptionsBuilder.launchSingleTop = true }
}
