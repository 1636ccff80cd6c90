package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object SignUpNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // Single top stops SignUp being stacked twice when it is already on top.
        navigate.launchSingleTop = true
    }
}
