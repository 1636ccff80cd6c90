/*
 * Options block passed by NavigateToLogin; it sets launchSingleTop, so Login is not stacked twice.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object LoginSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }
}
