/*
 * Configures a navigation argument so that, when no value is supplied, it defaults to an empty
 * string.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavArgumentBuilder

internal object CasinoEmptyStringArgumentAlt : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = ""
    }
}
