/*
 * Fetches the maintenance page content once, when the view model is created, and exposes it as
 * observable screen state. The init block starts a coroutine on the IO dispatcher that calls the
 * use case with the user's jurisdiction and user type. The result's left branch sets loading off
 * with empty strings. The right branch copies background, logo, heading and text into a new state.
 */
package com.zaldatra.presentation.maintenance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.presentation.useCases.MaintenanceUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MaintenanceViewModel(
    dispatchers: AppCoroutineDispatchers,
    private val maintenanceUseCase: MaintenanceUseCase,
    userHandler: UserHandler
) : ViewModel() {

    /**
     * Starts in the loading state with empty strings, so the screen has a value to render before
     * the fetch completes.
     */
    private val mutableState =
         MutableStateFlow(
            MaintenanceUiState(
                isLoading = true,
                background = "",
                logo = "",
                heading = "",
                text = "",
            )
        )
    /**
     * Read-only view of the state, so only this class can change it.
     */
    val state = mutableState.asStateFlow()

    init {
        // Loads the maintenance page content; a failure ends loading with empty content
        viewModelScope.launch(dispatchers.io) {
            // Jurisdiction and user type are read once here, so later changes in the user handler
            // do not reload the content.
            maintenanceUseCase(userHandler.jurisdiction, userHandler.userType)
                .either(
                    fnL = {
                        mutableState.value = MaintenanceUiState(
                            isLoading = false,
                            background = "",
                            logo = "",
                            heading = "",
                            text = "",
                        )
                    },
                    fnR = {
                        mutableState.value = MaintenanceUiState(
                            isLoading = false,
                            background = it.background,
                            logo = it.logo,
                            heading = it.heading,
                            text = it.text
                        )
                    }
                )
        }
    }
}
