/*
 * Options block for NavigateToRewards that sets launchSingleTop, avoiding duplicate Rewards
 * entries on top.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object RewardsSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }
}
