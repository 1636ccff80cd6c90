package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * This is a singleton, so every navigate() call that passes it shares the same options block,
 * which only sets launchSingleTop to true.
 */
internal object SingleTopLoginOptions : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
    }
}
