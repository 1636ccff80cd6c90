package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavArgumentBuilder

/**
 * Sets an empty string as the argument's default value.
 */
internal object CasinoEmptyStringArgument : (NavArgumentBuilder) -> Unit {
    /**
     * With a default set, the route may omit this argument and the destination receives an empty
     * string.
     */
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = ""
    }
}
