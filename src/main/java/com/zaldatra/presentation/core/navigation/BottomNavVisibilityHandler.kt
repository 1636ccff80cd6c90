/*
 * Adapts a Boolean callback to the screen actions, passing each value unchanged to
 * updateBottomNavVisibility.
 */
package com.zaldatra.presentation.core.navigation

import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class BottomNavVisibilityHandler(
    private val actions: MainScreenViewContentActions,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        actions.updateBottomNavVisibility(enabled)
    }
}
