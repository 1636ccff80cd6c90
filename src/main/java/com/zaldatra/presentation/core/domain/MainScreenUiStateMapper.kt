/*
 * Builds the main screen's UI state by combining screen-local mutable flows with user, session,
 * menu and geolocation flows through combineWebScreenState, and recomputes one MainScreenUiState
 * whenever any of them emits. The update methods are the write side: callers set destination,
 * troubleshooter errors, header, fullscreen, bottom navigation, rotation and onboarding flags, and
 * each write flows back through the combine. map must be called with a scope to obtain the
 * StateFlow, and each call builds a new one that is started eagerly for the life of that scope.
 */
package com.zaldatra.presentation.core.domain

import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.data.UsStateNames
import com.zaldatra.domain.usecases.AppState
import com.zaldatra.domain.usecases.GeoLocationState
import com.zaldatra.domain.usecases.UpdateGeoStateUseCase
import com.zaldatra.velvetec.VelveTecMonitor
import com.zaldatra.presentation.core.session.SessionInfoProvider
import com.zaldatra.presentation.core.usecases.LoadMainMenuItemsUseCase
import com.zaldatra.presentation.webview.FlowBundle
import com.zaldatra.presentation.webview.combineWebScreenState
import com.zaldatra.ui.components.toolbar.DestinationType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class MainScreenUiStateMapper constructor(
    private val userHandler: UserHandler,
    private val sessionHandler: SessionHandler,
    private val sessionInfoProvider: SessionInfoProvider,
    private val loadMainMenuItemsUseCase: LoadMainMenuItemsUseCase,
    private val updateGeoStateUseCase: UpdateGeoStateUseCase,
) {

    /**
     * Holds the destination type and toolbar title, starting at the main destination with an empty
     * title.
     */
    private val mutableDestinationPair = MutableStateFlow<Pair<DestinationType, String>>(DestinationType.MainDestination to "")
    /**
     * A null value means no troubleshooter state, which the combine maps to no geo compliance
     * error.
     */
    private val mutableVelveTecErrors = MutableStateFlow<VelveTecMonitor.TroubleshooterState?>(null)
    /**
     * Records whether the last-login toast was already shown, and the combine resets it to false
     * once the user is logged out.
     */
    private val mutableHasShownJustLoggedInMessage = MutableStateFlow(false)
    /**
     * Display flags and header, changed through update with copy so that each setter keeps the
     * other fields.
     */
    private val screenStateFLow = MutableStateFlow(ScreenState())
    private val shouldNavigateToOnBoarding = MutableStateFlow(false)

    /**
     * Until the first combined value arrives, the resulting StateFlow holds a default
     * MainScreenUiState.
     */
    fun map(scope: CoroutineScope) = combineWebScreenState(
        FlowBundle(
            mutableDestinationPair,
            mutableVelveTecErrors,
            sessionHandler.stateName,
            userHandler.userFlow,
            userHandler.shouldNavigateToKba,
            shouldNavigateToOnBoarding,
            userHandler.appStateFlow,
            sessionHandler.interactionData,
            sessionHandler.messages,
            sessionHandler.realityCheckData,
            sessionInfoProvider(),
            mutableHasShownJustLoggedInMessage,
            loadMainMenuItemsUseCase.rgLink,
            updateGeoStateUseCase.geoStateFlow,
            screenStateFLow,
        )
    ) { destinationPair,
        velveTecErrors,
        stateName,
        user,
        shouldNavigateToKba,
        shouldNavigateToOnBoarding,
        appState,
        interactionData,
        messages,
        realityCheckData,
        sessionInfoState,
        hasShownJustLoggedInMessage,
        rgLink,
        geoLocationState,
        screenState ->

        val velveTecErrorState = when {
            // Only TroubleshooterGeoError carries details, and its null messages are dropped, so
            // three errors with one null message yield two strings.
            velveTecErrors is VelveTecMonitor.TroubleshooterState.TroubleshooterGeoError ->
                MainScreenUiState.GeoComplianceErrorType.TroubleshooterGeoError(
                    velveTecErrors.errors.mapNotNull { it.message }
                )
            // Unavailable maps to GeneralError and Cleared to GeoErrorOutOfArea, while any other
            // state, including null, yields no error.
            velveTecErrors == VelveTecMonitor.TroubleshooterState.Unavailable -> {
                MainScreenUiState.GeoComplianceErrorType.GeneralError
            }
            velveTecErrors == VelveTecMonitor.TroubleshooterState.Cleared -> {
                MainScreenUiState.GeoComplianceErrorType.GeoErrorOutOfArea
            }
            else -> null
        }

        // The toast is shown only for a logged-in user with a non-empty last login that has not
        // been shown yet, and a null user or null lastLogin gives LastLoginInfo(false).
        val sessionInfo = user?.lastLogin
            ?.let { lastLogin ->
                when {
                    userHandler.isUserLoggedIn() && lastLogin.isNotEmpty() && !hasShownJustLoggedInMessage -> {
                        MainScreenUiState.LastLoginInfo(true, sessionInfoProvider.mapLastLoginTimeToastFormat(user))
                    }
                    else -> MainScreenUiState.LastLoginInfo(false)
                }
            } ?: MainScreenUiState.LastLoginInfo(false)
        // Writing the flag from inside the combine makes its flow emit again, so the state is
        // recomputed with false and the toast can show after the next login.
        if (!userHandler.isUserLoggedIn() && hasShownJustLoggedInMessage)
            updateHasShownJustLoggedInMessage(false)

        // Both bars are hidden on the login destination, the top bar also in fullscreen mode, and
        // KYC/KBA approval is true only when a non-null user has both flags set.
        MainScreenUiState(
            topNavigationState = MainScreenUiState.TopBarState(
                isVisible = !screenState.isFullscreenMode
                        && destinationPair.first != DestinationType.LoginDestination,
                depositAmount = user?.balance ?: "",
                sessionInfo = sessionInfoState,
                lastLoginInfo = sessionInfo,
                header = screenState.screenHeader?.copy(
                    stateName = when {
                        // The state name is looked up from the jurisdiction code only when the
                        // user is logged in and geolocated, otherwise it is null, and when no
                        // header is set the copy is skipped and the header stays null.
                        userHandler.isUserLoggedIn() && geoLocationState != GeoLocationState.NotGeoLocated -> UsStateNames.stateNamesByCode[userHandler.jurisdiction]
                        else -> null
                    }
                ),
            ),
            toolbarTitle = destinationPair.second,
            toolbarRgLink = rgLink,
            isBottomNavigationVisible = screenState.isBottomNavVisible
                    && destinationPair.first != DestinationType.LoginDestination,
            isUserLoggedIn = userHandler.isUserLoggedIn(),
            shouldNavigateToKba = shouldNavigateToKba,
            shouldNavigateToOnBoarding = shouldNavigateToOnBoarding,
            enableScreenRotation = screenState.enableScreenRotation,
            isUserKycAndKbaApproved = (user?.isKycApproved == true
                    && user.isKbaApproved),
            requiredInteractions = interactionData,
            requiredMessages = messages,
            realityCheckData = realityCheckData,
            velveTecError = velveTecErrorState,
            geoLocationStateName = stateName,
            isMaintenance = appState == AppState.Maintenance,
            geoLocationState = mapGeoLocationState(geoLocationState)
        )
    }.stateIn(scope, SharingStarted.Eagerly, initialValue = MainScreenUiState())

    /**
     * Changes only the bottom navigation flag inside ScreenState.
     */
    fun updateBottomNavVisibility(isVisible: Boolean) {
        screenStateFLow.update { it.copy(isBottomNavVisible = isVisible) }
    }

    /**
     * Replaces the pair as a whole, and setting a pair equal to the current one emits nothing
     * because StateFlow ignores equal values.
     */
    fun updateDestinationPair(destinationPair: Pair<DestinationType, String>) {
        mutableDestinationPair.value = destinationPair
    }

    /**
     * Passing null clears any geo compliance error.
     */
    fun updateVelveTecError(errors: VelveTecMonitor.TroubleshooterState?) {
        mutableVelveTecErrors.value = errors
    }

    fun updateHasShownJustLoggedInMessage(value: Boolean) {
        mutableHasShownJustLoggedInMessage.value = value
    }

    /**
     * A null header removes the top bar header together with its state name.
     */
    fun updateHeader(header: MainScreenUiState.Header?) {
        screenStateFLow.update { it.copy(screenHeader = header) }
    }

    fun updateIsFullscreenMode(value: Boolean) {
        screenStateFLow.update { it.copy(isFullscreenMode = value) }
    }

    fun updateScreenRotation(isEnabled: Boolean) {
        screenStateFLow.update { it.copy(enableScreenRotation = isEnabled) }
    }

    fun updateShouldNavigateToOnBoarding(shouldNavigate: Boolean) {
        shouldNavigateToOnBoarding.value = shouldNavigate
    }

}
