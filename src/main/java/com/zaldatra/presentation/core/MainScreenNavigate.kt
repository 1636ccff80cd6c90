package com.zaldatra.presentation.core

import androidx.navigation.NavOptionsBuilder

import kotlin.jvm.internal.Lambda

/**
 * Same single-top option, so repeated navigation to the main screen reuses the top entry.
 */
private object MainScreenNavigate : Lambda<Unit>(1), (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
