package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object LoginWithRewardsNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // Single top keeps a Login already on top from being pushed again.
        navigate.launchSingleTop = true
    }
}
