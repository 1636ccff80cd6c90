package com.zaldatra.presentation.core

class MainScreenViewModelSessionTimerCollector(private val viewModel: MainScreenViewModel) {
    suspend operator fun invoke(values: Pair<Boolean, String>) {
        val (isGameModeOn, balance) = values
        // The timer starts only in game mode and when a non-blank balance is present.
        if (isGameModeOn && balance.isNotBlank()) {
            viewModel.startSessionTimer()
        }
    }
}
