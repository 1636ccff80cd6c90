package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

internal object LoginNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.apply {
            // Single top: opening login while it is already on top reuses the existing entry.
            this.launchSingleTop = true
        }
    }
}
