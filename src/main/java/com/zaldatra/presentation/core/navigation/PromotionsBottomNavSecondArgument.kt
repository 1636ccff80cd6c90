/*
 * Gives a navigation argument an empty-string default so the route still resolves when it is
 * omitted.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavArgumentBuilder

internal object PromotionsBottomNavSecondArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = ""
    }
}
