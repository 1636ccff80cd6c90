/*
 * A callback that takes a route and passes it unchanged to the content actions as the start graph
 * navigation value.
 */
package com.zaldatra.presentation.core

import com.zaldatra.presentation.core.navigation.NavigationRoutes

internal class StartGraphNavigation(
    private val mainScreenViewContentActions: MainScreenViewContentActions,
) : (NavigationRoutes) -> Unit {
    override fun invoke(it: NavigationRoutes) {
        mainScreenViewContentActions.setStartGraphNavigationValue(it)
    }
}
