/*
 * Enables launchSingleTop, so a destination already at the top is not stacked twice.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object SignUpNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }
}
