/*
 * Sets launchSingleTop, so navigating to a destination already on top reuses it instead of
 * stacking a copy.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object SignUpNavigateOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
