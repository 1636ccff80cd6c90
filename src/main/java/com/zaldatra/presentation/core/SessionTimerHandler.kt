/*
 * Keeps the session timer in step with each login state it receives: logged in starts it, and any
 * other state stops it.
 */
package com.zaldatra.presentation.core

import com.zaldatra.domain.core.UserHandler

internal class SessionTimerHandler(
    private val viewModel: MainScreenViewModel,
) : suspend (UserHandler.UserLoggedInState) -> Unit {
    override suspend fun invoke(state: UserHandler.UserLoggedInState) {
        if (state == UserHandler.UserLoggedInState.LoggedIn) {
            viewModel.startSessionTimer()
        } else {
            viewModel.stopSessionTimer()
        }
    }
}
