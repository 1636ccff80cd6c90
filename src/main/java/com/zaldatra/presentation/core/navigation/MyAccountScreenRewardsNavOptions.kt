/*
 * Nav options for Rewards navigation; launchSingleTop reuses the destination when it is already on
 * top rather than adding another copy.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object MyAccountScreenRewardsNavOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        with(navOptionsBuilder) {
            launchSingleTop = true
        }
    }
}
