/*
 * Starts the reality check timer with a non-null value; null cancels the current timer job, if
 * there is one.
 */
package com.zaldatra.presentation.core

internal class RealityCheckTimerHandler(
    private val viewModel: MainScreenViewModel,
) : suspend (Long?) -> Unit {
    override suspend fun invoke(value: Long?) {
        if (value != null) {
            viewModel.startRealityCheckRequestTimer(value)
        } else {
            viewModel.realityCheckTimerJob?.cancel()
        }
    }
}
