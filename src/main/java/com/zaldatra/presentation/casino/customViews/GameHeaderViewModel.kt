/*
 * Exposes the game header's times as a single StateFlow. It merges the current-time and
 * session-time flows from the injected SessionTimerHolder's helper into one GameHeaderUiState.
 */
package com.zaldatra.presentation.casino.customViews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class GameHeaderViewModel @Inject constructor(
    sessionTimerHolder: SessionTimerHolder,
) : ViewModel() {
    val uiState: StateFlow<GameHeaderUiState>

    init {
        val currentTimeFlow = sessionTimerHolder.sessionTimerHelper.getCurrentTimeGameView()
        val sessionTimerFlow = sessionTimerHolder.sessionTimerHelper.getSessionTime()
        // combine emits only after both flows have produced a value, so until then the default
        // GameHeaderUiState() is exposed. Eagerly starts collecting at construction and keeps
        // running until viewModelScope is cancelled.
        uiState = combine(currentTimeFlow, sessionTimerFlow) { currentTime, sessionTime ->
            GameHeaderUiState(
                currentTime = currentTime,
                sessionTime = sessionTime,
            )
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, GameHeaderUiState())
    }
}
