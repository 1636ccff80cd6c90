/*
 * Wraps a MainScreenViewContentActions instance as a no-argument callback that forwards each call
 * to onProminentDisclosure.
 */
package com.zaldatra.presentation.core.navigation

import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class LoginScreenProminentDisclosureAction(
    private val mainScreenViewContentActions: MainScreenViewContentActions,
) : () -> Unit {

    override fun invoke() {
        mainScreenViewContentActions.onProminentDisclosure()
    }
}
