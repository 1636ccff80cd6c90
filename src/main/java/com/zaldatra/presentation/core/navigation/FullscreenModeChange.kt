package com.zaldatra.presentation.core.navigation

import com.zaldatra.presentation.core.MainScreenViewContentActions

/**
 * Maps a Boolean fullscreen flag onto two separate actions: true calls onEnableFullscreenMode and
 * false calls onExitFullscreenMode, so callers supply one callback instead of two.
 */
internal class FullscreenModeChange(val mainScreenViewContentActions: MainScreenViewContentActions) :
    Function1<Boolean, Unit> {

    override fun invoke(isFullscreen: Boolean) {
        if (isFullscreen) {
            mainScreenViewContentActions.onEnableFullscreenMode()
        } else {
            mainScreenViewContentActions.onExitFullscreenMode()
        }
    }
}
