/*
 * Waits the timeout, requests the reality-check win/loss result, then reschedules itself with the
 * session's current timeout, and stops when none is set.
 */
package com.zaldatra.presentation.core

import kotlinx.coroutines.delay

class MainScreenViewModelRealityCheckRequestTimer(private val timeout: Long, private val viewModel: MainScreenViewModel) {
    suspend operator fun invoke() {
        delay(timeout)
        // Logged-out users still trigger the request, only with this flag false.
        val shouldShowDialog = viewModel.userHandler.isUserLoggedIn()
        viewModel.getRealityCheckWinLossUseCase.invoke(shouldShowDialog)
        // Schedule the next request with the current timeout
        viewModel.sessionHandler.realityCheckTimeout.value?.let { viewModel.startRealityCheckRequestTimer(it) }
    }
}
