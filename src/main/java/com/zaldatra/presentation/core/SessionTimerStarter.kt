/*
 * On each call, starts the session timer only when the current login state, read once, is logged
 * in; otherwise it does nothing.
 */
package com.zaldatra.presentation.core

import com.zaldatra.domain.core.UserHandler

internal class SessionTimerStarter(
    private val viewModel: MainScreenViewModel,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val userLoggedInState = viewModel.userHandler.userLoggedInState.value
        if (userLoggedInState == UserHandler.UserLoggedInState.LoggedIn) {
            viewModel.startSessionTimer()
        }
    }
}
