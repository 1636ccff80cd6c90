/*
 * Navigation options block that sets launchSingleTop, so a destination already on top is reused.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object LoginRewardsSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }
}
