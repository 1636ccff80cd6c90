/*
 * Turns a Boolean into a fullscreen command through the screen actions: true enables fullscreen
 * mode, false exits it.
 */
package com.zaldatra.presentation.core.navigation

import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class FullscreenToggleHandler(
    private val actions: MainScreenViewContentActions,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) actions.onEnableFullscreenMode() else actions.onExitFullscreenMode()
    }
}
