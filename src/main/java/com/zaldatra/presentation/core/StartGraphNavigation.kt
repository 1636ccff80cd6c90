package com.zaldatra.presentation.core

import com.zaldatra.presentation.core.navigation.NavigationRoutes

import kotlin.jvm.internal.Lambda

internal class StartGraphNavigation(
    private val mainScreenViewContentActions: MainScreenViewContentActions,
) : Lambda<Unit>(1), (NavigationRoutes) -> Unit {
    /**
     * Only stores the chosen start route; no navigation happens here.
     */
    override fun invoke(it: NavigationRoutes) {
        mainScreenViewContentActions.setStartGraphNavigationValue(it)
    }
}
