package com.zaldatra.presentation.core

class MainScreenViewModelSessionTimerCollector(private val viewModel: MainScreenViewModel) {
    suspend operator fun invoke(values: Pair<Boolean, String>) {
        val (isSessionTimerEnabled, userId) = values
        // The timer starts only when it is enabled and a non-blank user id is present.
        if (isSessionTimerEnabled && userId.isNotBlank()) {
            viewModel.startSessionTimer()
        }
    }
}
