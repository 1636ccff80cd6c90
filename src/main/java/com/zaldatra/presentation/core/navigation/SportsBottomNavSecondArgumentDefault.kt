/*
 * Sets the default value of the navigation argument being built to an empty string.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavArgumentBuilder

internal object SportsBottomNavSecondArgumentDefault : (NavArgumentBuilder) -> Unit {
	override fun invoke(navArgument: NavArgumentBuilder) {
		navArgument.defaultValue = ""
	}
}
