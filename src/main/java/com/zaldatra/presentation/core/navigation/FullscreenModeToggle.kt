/*
 * Maps a Boolean callback onto two separate main screen actions: true calls onEnableFullscreenMode
 * and false calls onExitFullscreenMode, nothing else.
 */
package com.zaldatra.presentation.core.navigation

import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class FullscreenModeToggle(
    private val mainScreenViewContentActions: MainScreenViewContentActions
) : (Boolean) -> Unit {
    override fun invoke(isFullscreen: Boolean) {
        if (isFullscreen) {
            mainScreenViewContentActions.onEnableFullscreenMode()
        } else {
            mainScreenViewContentActions.onExitFullscreenMode()
        }
    }
}
