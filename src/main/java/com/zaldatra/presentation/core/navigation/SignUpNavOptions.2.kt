package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object SignUpNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.apply {
            // Single top: navigating while sign-up is already on top reuses that entry instead of
            // pushing another.
            this.launchSingleTop = true
        }
    }
}
