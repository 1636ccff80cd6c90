package com.zaldatra.presentation.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.gateway.usecases.VerifyGatewayPendingMessagesUseCase
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler
import com.zaldatra.presentation.useCases.FirstLaunchUseCase
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import messages.PendingMessagesResult
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LauncherViewModel(
    private val verifyGatewayPendingMessagesUseCase: VerifyGatewayPendingMessagesUseCase,
    private val firstLaunchUseCase: FirstLaunchUseCase,
    private val updateJurisdictionUseCase: UpdateJurisdictionUseCase,
    private val userHandler: UserHandler,
    val deeplinkHandler: DeeplinkHandler,
    dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    // Flags for each of the conditions that must be fulfilled to launch the main activity
    private val serviceMessageCheckFlag = MutableStateFlow(false)
    private val delayedFlag = MutableStateFlow(false)
    private val jurisdictionFlag = MutableStateFlow(false)
    private val firstLaunchFlag = MutableStateFlow(false)

    var launchJob: Job? = null

    // Combined flag to trigger the main activity launch
    val shouldLaunchMainActivityEvent = combine(
        serviceMessageCheckFlag,
        jurisdictionFlag,
        delayedFlag,
        firstLaunchFlag,
        transform = { serviceMessageFlag, jurisdictionFlag, delayedFlag, firstLaunchFlag ->
            serviceMessageFlag && jurisdictionFlag && delayedFlag && firstLaunchFlag
        }
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _pendingMessageState =
        MutableStateFlow<PendingMessagesResult?>(null)
    // Set by the pending messages check when the gateway reports pending messages
    val pendingMessageFlow: StateFlow<PendingMessagesResult?> = _pendingMessageState.asStateFlow()

    private val _deeplinkState = MutableStateFlow<DeeplinkEvent?>(null)
    val deeplinkStateFlow: StateFlow<DeeplinkEvent?> = _deeplinkState.asStateFlow()
    val mutableDeeplinkStateFlow: MutableStateFlow<DeeplinkEvent?> get() = _deeplinkState

    // Run the launch checks concurrently on the IO dispatcher
    init {
        // If any check throws, its siblings are cancelled and that flag stays false, so launch
        // never fires.
        viewModelScope.launch(dispatchers.io) {
            val checks = listOf(
                async { executeServiceMessageCheck() },
                async {
                    // delay takes milliseconds, so this waits 3 ms.
                    delay(3) // Artificial delay for the launcher flow
                    delayedFlag.value = true
                },
                async {
                    val appState = updateJurisdictionUseCase.fetchAppState()
                    // App state is handed to the user handler before the flag is set, so it is in
                    // place when launch fires.
                    userHandler.updateAppStateFlow(appState)
                    jurisdictionFlag.value = true
                },
                async {
                    firstLaunchUseCase()
                    firstLaunchFlag.value = true
                }
            )
            // Await all the checks to complete
            checks.awaitAll()
        }
    }

    /**
     * A non-null result means the gateway has pending messages. The result is published and the
     * service message flag stays false, so launch is held until a later check returns null.
     */
    private suspend fun executeServiceMessageCheck() =
        verifyGatewayPendingMessagesUseCase.verifyPendingMessages().let { result ->
            if (result != null) {
                _pendingMessageState.value = result
            } else {
                serviceMessageCheckFlag.value = true
            }
        }

    /**
     * Re-runs the check on the main dispatcher. After pending messages, only this call can set the
     * service message flag.
     */
    fun checkGatewayPendingMessages(): Job {
        return viewModelScope.launch {
            executeServiceMessageCheck()
        }
    }

    fun clearPendingMessage() {
        _pendingMessageState.value = null
    }

    /**
     * Goes on with the launch once a soft message is accepted: the message check counts as passed,
     * so launch fires as soon as the other three flags are set.
     */
    fun restartLaunchFlow(): Job = viewModelScope.launch {
        serviceMessageCheckFlag.value = true
    }

}
