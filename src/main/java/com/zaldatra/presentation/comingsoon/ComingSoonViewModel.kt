/*
 * Loads the coming-soon content once, when the view model is created, and publishes it as a
 * read-only StateFlow for the screen. The init block reads jurisdiction and user type from
 * UserHandler and passes them to ComingSoonUseCase. It then replaces the initial loading state
 * with either the fetched strings or all-blank strings.
 */
package com.zaldatra.presentation.comingsoon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.presentation.useCases.ComingSoonUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ComingSoonViewModel(
    dispatchers: AppCoroutineDispatchers,
    private val comingSoonUseCase: ComingSoonUseCase,
    private val userHandler: UserHandler,
) : ViewModel() {

    /**
     * Starts with isLoading true and blank strings, so the screen shows only the fallback
     * background until the load finishes.
     */
    private val uiState = MutableStateFlow(
        ComingSoonUiState(
            isLoading = true,
            background = "",
            logo = "",
            heading = "",
            text = ""
        )
    )

    val uiStateFlow: StateFlow<ComingSoonUiState> = uiState.asStateFlow()

    init {
        // Runs on the injected IO dispatcher; the work is cancelled if viewModelScope is cleared
        // first.
        viewModelScope.launch(dispatchers.io) {
            val jurisdiction = userHandler.getJurisdiction()
            val userType = userHandler.getUserType()

            val result = comingSoonUseCase.invoke(jurisdiction, userType)
            // Both branches set isLoading to false, so either result ends the loading state.
            result.either(
                {
                    // On failure every string is blank, so the screen uses the bundled background,
                    // logo and default title, with empty body text.
                    uiState.value = ComingSoonUiState(
                        isLoading = false,
                        background = "",
                        logo = "",
                        heading = "",
                        text = ""
                    )
                },
                { data ->
                    uiState.value = ComingSoonUiState(
                        isLoading = false,
                        background = data.background,
                        logo = data.logo,
                        heading = data.heading,
                        text = data.text
                    )
                }
            )
        }
    }
}
