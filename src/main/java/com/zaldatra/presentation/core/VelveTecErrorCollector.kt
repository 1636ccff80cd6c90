/*
 * Receives each emitted troubleshooter state, null included, and hands it to the view model's UI
 * state mapper as the error state.
 */
package com.zaldatra.presentation.core

import com.zaldatra.velvetec.VelveTecMonitor
import kotlinx.coroutines.flow.FlowCollector

internal class VelveTecErrorCollector(
    private val viewModel: MainScreenViewModel,
) : FlowCollector<VelveTecMonitor.TroubleshooterState?> {
    override suspend fun emit(value: VelveTecMonitor.TroubleshooterState?) {
        viewModel.uiStateMapper.updateVelveTecError(value)
    }
}
