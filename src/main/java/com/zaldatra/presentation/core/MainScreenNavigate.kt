/*
 * A navigation options block that enables launchSingleTop, so navigating to the current top
 * destination reuses it.
 */
package com.zaldatra.presentation.core

import androidx.navigation.NavOptionsBuilder

private object MainScreenNavigate : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
