/*
 * Nav options for deposit navigation; launchSingleTop reuses the destination already on top
 * instead of stacking a second copy.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object MyAccountScreenDepositNavOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        with(navOptionsBuilder) {
            launchSingleTop = true
        }
    }
}
