/*
 * Configures a navigation argument so it defaults to false when no value is supplied.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavArgumentBuilder

internal object KycDefaultFalseArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = false
    }
}
