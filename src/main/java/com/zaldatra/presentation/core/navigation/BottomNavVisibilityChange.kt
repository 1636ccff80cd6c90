/*
 * Forwards each Boolean it is invoked with straight to updateBottomNavVisibility, so it can be
 * passed wherever a (Boolean) -> Unit callback is expected.
 */
package com.zaldatra.presentation.core.navigation

import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class BottomNavVisibilityChange(val mainScreenViewContentActions: MainScreenViewContentActions) :
    Function1<Boolean, Unit> {

    override fun invoke(isShown: Boolean) {
        mainScreenViewContentActions.updateBottomNavVisibility(isShown)
    }
}
