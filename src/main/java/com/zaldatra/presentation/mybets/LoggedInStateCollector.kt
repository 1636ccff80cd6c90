/*
 * Turns the user handler's logged-in states into a boolean on the bets view model: LoggedIn writes
 * true, LoggedOut writes false.
 */
package com.zaldatra.presentation.mybets

import com.zaldatra.domain.core.UserHandler
import kotlinx.coroutines.flow.FlowCollector

class LoggedInStateCollector(private val model: MyBetsViewModel): FlowCollector<UserHandler.UserLoggedInState> {
    override suspend fun emit(value: UserHandler.UserLoggedInState) {
        // Any other state changes nothing, so the flag keeps its last value.
        when(value) {
            UserHandler.UserLoggedInState.LoggedIn -> {
                this.model.loggedInState.value = true
            }
            UserHandler.UserLoggedInState.LoggedOut -> {
                this.model.loggedInState.value = false
            }
            else -> {}
        }
    }
}
