/*
 * Exposes the environment dialog state by combining three values held in DevState through
 * DevUiStateMapperMapLambda. Saving a name updates the shared Environment, persists the name
 * asynchronously and pushes the new selection back into that state.
 */
package com.zaldatra.presentation.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldatra.domain.core.DataStoreManager
import com.zaldatra.network.core.Environment
import repository.EnvironmentRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class DevViewModel(
    private val environment: Environment,
    private val dataStoreManager: DataStoreManager,
    private val environmentRepository: EnvironmentRepository,
    private val uiStateMapper: DevState
) : ViewModel() {

    /**
     * Emits a new DevUiState whenever any of the three inputs changes. Eager sharing starts
     * collection right away, and the screen sees an empty DevUiState until the first combined
     * value arrives.
     */
    val uiState = combine(
        uiStateMapper.enabled,
        uiStateMapper.input,
        uiStateMapper.items,
        DevUiStateMapperMapLambda()::invoke
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = DevUiState()
    )

    fun saveEnvironment(environmentName: String) {
        environment.name = environmentName
        viewModelScope.launch {
            dataStoreManager.saveEnvironment(environmentName)
        }

        // Reads the name back from environment rather than using the argument, so the selection
        // matches whatever the environment holds.
        uiStateMapper.input.value = environment.name
        // The enabled value drives isDialogVisible, so a save leaves the dialog shown.
        uiStateMapper.enabled.value = true
    }

    /**
     * This block runs after uiState is built, so these assignments reach the screen as later
     * combined emissions.
     */
    init {
        uiStateMapper.items.value = environmentRepository.environments
        uiStateMapper.input.value =
            environment.name
    }
}
