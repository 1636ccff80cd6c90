/*
 * Adapts a Boolean callback to the main screen actions by passing the flag straight to
 * updateBottomNavVisibility.
 */
package com.zaldatra.presentation.core.navigation

import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class BottomNavVisibilityToggle(
    private val mainScreenViewContentActions: MainScreenViewContentActions
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        mainScreenViewContentActions.updateBottomNavVisibility(isVisible)
    }
}
