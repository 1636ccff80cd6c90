/*
 * Keeps a logged-in flag for the bets screen, fed by collecting the user handler's state stream
 * for the view model's lifetime.
 */
package com.zaldatra.presentation.mybets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldatra.domain.core.UserHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MyBetsViewModel(
    private val userHandler: UserHandler,
) : ViewModel() {
    /**
     * Starts false, so observers see logged out until a LoggedIn state arrives.
     */
    val loggedInState = MutableStateFlow(false)
    /**
     * Read-only view of the same flag.
     */
    val loggedInFlow = loggedInState.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so collection stops when the view model is cleared.
            userHandler.getUserLoggedInState().collect(LoggedInStateCollector(this@MyBetsViewModel))
        }
    }
}
