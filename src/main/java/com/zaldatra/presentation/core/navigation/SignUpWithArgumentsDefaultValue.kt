/*
 * Gives a navigation argument an empty-string default when applied to its NavArgumentBuilder.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavArgumentBuilder

internal object SignUpWithArgumentsDefaultValue: (NavArgumentBuilder) -> Unit {
	override fun invoke(navArgument: NavArgumentBuilder) {
		navArgument.defaultValue = ""
	}
}
