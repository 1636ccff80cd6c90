/*
 * Makes navigation single-top, so reaching a destination already on top reuses that back-stack
 * entry.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object DepositNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.apply {
            this.launchSingleTop = true
        }
    }
}
