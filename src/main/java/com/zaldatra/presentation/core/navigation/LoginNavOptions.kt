/*
 * Enables launchSingleTop: a destination already on top is reused, not pushed again.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object LoginNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }
}
