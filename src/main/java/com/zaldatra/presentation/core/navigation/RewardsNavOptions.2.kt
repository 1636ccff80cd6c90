package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object RewardsNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.apply {
            // Single top: when rewards is already on top, that entry is reused, not stacked again.
            this.launchSingleTop = true
        }
    }
}
