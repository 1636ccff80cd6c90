/*
 * Drives the app's main screen. It picks the start graph from the user's first available vertical
 * and turns route changes into toolbar and bar-visibility updates through the UI state mapper. It
 * also forwards acknowledgements, deeplinks and reality-check actions to their handlers and use
 * cases. The init block starts geolocation monitoring and launches collectors on login state,
 * reality-check timeouts, game mode, header content, onboarding and forced logout; each handler is
 * given this view model so it can call back into the internal timer methods. Three jobs are kept
 * as state: a recurring auth-validate timer, a reality-check timer and a session timer that forces
 * logout. Each start method cancels its earlier job first, and onCleared cancels all three and
 * stops geolocation.
 */
package com.zaldatra.presentation.core

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.zaldatra.domain.core.Constants.AUTH_VALIDATE_REQUEST_DELAY
import com.zaldatra.domain.core.Constants.FORCE_LOGOUT_TIMEOUT
import com.zaldatra.domain.core.NetworkMonitorHandler
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.model.AffiliateData
import com.zaldatra.domain.model.AuthValidationOptions
import com.zaldatra.domain.model.AvailableVertical
import com.zaldatra.domain.model.Message
import com.zaldatra.domain.usecases.GeoLocationState
import com.zaldatra.domain.usecases.GetRealityCheckWinLossUseCase
import com.zaldatra.domain.usecases.GetRegulatoryInfoPerJurisdictionUseCase
import com.zaldatra.domain.usecases.RequestAuthValidateUseCase
import com.zaldatra.domain.usecases.UpdateGeoStateUseCase
import com.zaldatra.velvetec.VelveTecMonitor
import com.zaldatra.network.core.Environment
import com.zaldatra.network.model.CmsTaxableWinningsResponse
import com.zaldatra.presentation.core.base.BaseViewModel
import com.zaldatra.presentation.core.base.BaseViewModelStateHandler
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler
import com.zaldatra.presentation.core.domain.FloatingAlertState
import com.zaldatra.presentation.core.domain.MainScreenUiState
import com.zaldatra.presentation.core.domain.MainScreenUiStateMapper
import com.zaldatra.presentation.core.navigation.ComplexNavigationRoute
import com.zaldatra.presentation.core.navigation.NavigationRoutes
import com.zaldatra.presentation.core.usecases.GetDestinationTypeByRouteUseCase
import com.zaldatra.presentation.core.usecases.IsAccessibilityReaderEnabledUseCase
import com.zaldatra.presentation.core.usecases.SetInteractionAcknowledgedUseCase
import com.zaldatra.presentation.core.usecases.SetMessageAcknowledgedUseCase
import com.zaldatra.presentation.useCases.FirstLaunchUseCase
import com.zaldatra.presentation.useCases.LoadOnBoardingPagesUseCase
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase
import com.zaldatra.presentation.useCases.UseCaseRegistry
import com.zaldatra.ui.components.toolbar.DestinationType
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Several dependencies are both kept here and passed to BaseViewModel, which supplies the
 * isGameModeOn and extendSessionTimerListener flows that the init block collects.
 */
@HiltViewModel
class MainScreenViewModel(
    private val getDestinationTypeByRouteUseCase: GetDestinationTypeByRouteUseCase,
    internal val userHandler: UserHandler,
    internal val sessionHandler: SessionHandler,
    affiliateData: AffiliateData,
    environment: Environment,
    private val setInteractionAcknowledgedUseCase: SetInteractionAcknowledgedUseCase,
    private val setMessageAcknowledgedUseCase: SetMessageAcknowledgedUseCase,
    internal val uiStateMapper: MainScreenUiStateMapper,
    private val velveTecMonitor: VelveTecMonitor,
    isAccessibilityReaderEnabled: IsAccessibilityReaderEnabledUseCase,
    private val deeplinkHandler: DeeplinkHandler,
    private val requestAuthValidateUseCase: RequestAuthValidateUseCase,
    private val firstLaunchUseCase: FirstLaunchUseCase,
    private val updateJurisdictionUseCase: UpdateJurisdictionUseCase,
    baseViewModelStateHandler: BaseViewModelStateHandler,
    private val getRegulatoryInfoPerJurisdictionUseCase: GetRegulatoryInfoPerJurisdictionUseCase,
    private val loadHeaderContentUseCase: UseCaseRegistry,
    internal val getRealityCheckWinLossUseCase: GetRealityCheckWinLossUseCase,
    internal val loadOnBoardingPagesUseCase: LoadOnBoardingPagesUseCase,
    networkMonitorHandler: NetworkMonitorHandler,
    updateGeoStateUseCase: UpdateGeoStateUseCase
) : BaseViewModel(
    baseViewModelStateHandler,
    userHandler,
    isAccessibilityReaderEnabled,
    updateJurisdictionUseCase,
    updateGeoStateUseCase,
    requestAuthValidateUseCase
) {
    // Holds the pending auth-validation delay. It is internal, so code in this module outside the
    // class can read or cancel it.
    internal var authValidateTimerJob: Job? = null
    // Replaced by each startRealityCheckRequestTimer call. It is cancelled and set to null when a
    // forced logout arrives.
    internal var realityCheckTimerJob: Job? = null
    // Null whenever no force-logout countdown is pending; stopSessionTimer restores that.
    private var sessionTimerJob: Job? = null

    // Built before the init block runs, so the VelveTec collector below can read state.value on
    // its first event.
    val state: StateFlow<MainScreenUiState> = uiStateMapper.map(viewModelScope)

    // The initial value is computed once at construction from availableVerticals. Afterwards only
    // setStartGraphNavigationValue changes it.
    private val mutableStartGraphNavigation = MutableStateFlow(getStartNav())
    val startGraphNavigation: StateFlow<NavigationRoutes> =
        mutableStartGraphNavigation.asStateFlow()

    // This is the same flag object that resetFirstLaunchDestination sets to false, so
    // isFirstLaunch sees that reset.
    private val isFirstLaunchFlow = firstLaunchUseCase.firstLaunchFlag
    // Read by getSignUpArgsWithPromoCode and cleared to null by resetFirstLaunchDestination.
    val signUpArgs = firstLaunchUseCase.advertisingIdSuffix

    val webUrl = environment.webUrl
    val accessibilityUrl = affiliateData.accessibilityLink
    val dgeVideoUrl = getRegulatoryInfoPerJurisdictionUseCase.dgeVideo

    val deeplink = deeplinkHandler.deeplink

    // Compose state that starts true. onInteractionClicked sets it to false, so only the first
    // click is acknowledged until resetInteractionDialog sets it back.
    var mutableShowPendingInteractionDialog by mutableStateOf(true)
        private set

    // Back from the start route exits the app; back from any other route, or from a null
    // destination, returns to the start route. For example, with Casino as the start graph, a
    // current destination equal to Casino's routeName yields ExitApp, and anything else yields
    // Casino.
    fun getNavigationDirectionForBack(currentDestination: String?): NavigationRoutes {
        return when (currentDestination) {
            startGraphNavigation.value.routeName -> NavigationRoutes.ExitApp
            else -> startGraphNavigation.value
        }
    }

    // A deeplink that needs login while the user is logged out is swapped for the handler's login
    // deeplink. A null deeplink is returned as null.
    fun currentDeeplink(): ComplexNavigationRoute? {

        return if (deeplink.value?.requiresLogin == true && !userHandler.isUserLoggedIn()) {
            deeplinkHandler.getLoginDeeplink()
        } else {
            deeplink.value
        }
    }

    // Only the first vertical counts: [Sports, Casino] gives SportsBook. An empty list, or any
    // other first value, gives Promotions.
    private fun getStartNav() = when (userHandler.availableVerticals.value.firstOrNull()) {
        AvailableVertical.Casino -> NavigationRoutes.Casino
        AvailableVertical.Sports -> NavigationRoutes.SportsBook
        else -> NavigationRoutes.Promotions
    }

    /* METHODS */
    fun resetInteractionDialog() {
        mutableShowPendingInteractionDialog = true
    }

    fun resetFirstLaunchDestination() {
        // Both values are cleared together, so a later sign-up no longer carries the first-launch
        // advertising suffix.
        firstLaunchUseCase.firstLaunchFlag.value = false
        firstLaunchUseCase.advertisingIdSuffix.value = null
    }

    fun isFirstLaunch() = isFirstLaunchFlow

    // Changing the start route also changes which route the back button exits from and which route
    // shows an empty toolbar title.
    fun setStartGraphNavigationValue(navRoute: NavigationRoutes) {
        mutableStartGraphNavigation.value = navRoute
    }


    fun isJurisdictionPA(): Boolean {
        return userHandler.isJurisdictionPA()
    }

    fun getTaxableWinningsInfo(): CmsTaxableWinningsResponse? {
        return getRegulatoryInfoPerJurisdictionUseCase.taxableWinnings.value
    }


    fun setHasShownJustLoggedInMessage() {
        uiStateMapper.updateHasShownJustLoggedInMessage(true)
    }


    fun onEnableFullscreenMode() {
        uiStateMapper.updateIsFullscreenMode(true)
    }

    fun onExitFullscreenMode() {
        uiStateMapper.updateIsFullscreenMode(false)
    }



    fun onScreenRouteChanged(destinationName: String) {
        // An empty route name is ignored. Unknown names are treated as the Login route.
        // A route's arguments ("casino?casinoArg={casinoArg}") do not count.
        if (destinationName.isEmpty()) return

        val newDestinationRoute =
            NavigationRoutes.getByRouteName(destinationName.substringBefore("?")) ?: NavigationRoutes.Login
        val newDestinationType: DestinationType =
            getDestinationTypeByRouteUseCase.invoke(newDestinationRoute.routeName)
        // The title is blanked only when the resolved route is the current start route. For
        // example, with Casino as the start graph, "casino?casinoArg=1" resolves to Casino and
        // gets "", while other routes get their routeTitle. Every type except LoginDestination
        // shows the main bar.
        val newDestinationTitle =
            if (startGraphNavigation.value.routeName == newDestinationRoute.routeName) ""
            else newDestinationRoute.routeTitle

        // Update main bar visibility
        updateMainBarVisibility(newDestinationType != DestinationType.LoginDestination)

        // Update destination pair
        uiStateMapper.updateDestinationPair(
            newDestinationType to newDestinationTitle
        )
    }

    fun updateBottomNavVisibility(isVisible: Boolean) {

        uiStateMapper.updateBottomNavVisibility(isVisible)
    }

    // The flag is cleared before the launch, so a second click is ignored even while the first
    // acknowledgement is still running.
    fun onInteractionClicked(interactionId: Int) {

        if (!mutableShowPendingInteractionDialog) return

        mutableShowPendingInteractionDialog = false

        viewModelScope.launch {
            setInteractionAcknowledgedUseCase.invoke(interactionId)
        }
    }

    fun onMessageAcknowledged(message: Message) {
        viewModelScope.launch {
            setMessageAcknowledgedUseCase.invoke(message)
        }
    }


    fun onUserNavigatedToOnBoarding() {
        userHandler.updateShouldNavigateToOnBoarding(false)
    }

    /**
     * VELVETEC
     **/

    fun retryGeo() {
        // A zero delay requests the geo check at once. resetAppAfterNewState and
        // hideInternetConnectionAlert also reach geolocation through this method.
        velveTecMonitor.triggerDelayedGeoCheck(0L)

    }

    // Any leading "?" is stripped and a non-empty remainder gets a trailing "&". For example,
    // signUpArgs "?a=1" gives "?a=1&signUpPromoId=P", and null or "" gives "?signUpPromoId=P",
    // where P is the handler's promo code.
    fun getSignUpArgsWithPromoCode() =
        "?${signUpArgs.value.orEmpty().removePrefix("?").let { if (it.isEmpty()) "" else "$it&" }}signUpPromoId=${deeplinkHandler.getPromoCode()}"

    // Each run waits AUTH_VALIDATE_REQUEST_DELAY, pushes the validated app state into userHandler,
    // then launches the next run. The cancel at the top keeps only one chain alive when the method
    // is called from outside.
    internal fun startAuthValidateRequestTimer() {

        authValidateTimerJob?.cancel()
        authValidateTimerJob = viewModelScope.launch {
            delay(AUTH_VALIDATE_REQUEST_DELAY)
            userHandler.updateAppStateFlow(
                requestAuthValidateUseCase.validateAuthState(AuthValidationOptions())
            )

            // Re-arm the timer while the user stays logged in
            if (userHandler.userLoggedInState.value == UserHandler.UserLoggedInState.LoggedIn) {
                startAuthValidateRequestTimer()
            }
        }
    }


    fun onCloseGeoErrorMessage() {
        uiStateMapper.updateVelveTecError(null)
    }


    // Runs after the property initializers above, so state and startGraphNavigation already exist.
    // Each collector gets its own coroutine in viewModelScope, so a slow handler does not hold up
    // the others.
    init {
        /*
        * GEO COMPLY
        * */
        velveTecMonitor.initialize()

        /**VELVETEC**/ viewModelScope.launch {
            // Uses collect rather than collectLatest, so every troubleshooter event reaches the
            // collector in order, and a new event does not cancel one still being handled.
            velveTecMonitor.troubleshooterEventsFlow.collect(VelveTecErrorCollector(this@MainScreenViewModel))
        }


        //USER LOGIN STATE
        viewModelScope.launch {
            // With collectLatest, a new login state cancels any handling still running for the
            // previous one.
            userHandler.userLoggedInState.collectLatest(UserLoggedInHandler(this@MainScreenViewModel))
        }


        viewModelScope.launch {
            sessionHandler.realityCheckTimeout.collectLatest(RealityCheckTimerHandler(this@MainScreenViewModel))
        }

        viewModelScope.launch {
            this@MainScreenViewModel.isGameModeOn.collectLatest(ScreenRotationHandler(this@MainScreenViewModel))
        }


        viewModelScope.launch {
            getRegulatoryInfoPerJurisdictionUseCase.headerContent.collectLatest(HeaderContentMapper(this@MainScreenViewModel))
        }


        viewModelScope.launch {
            userHandler.shouldNavigateToOnBoarding.collectLatest(OnBoardingNavigationHandler(this@MainScreenViewModel))
        }


        viewModelScope.launch {
            // This is a second, independent collector on the same login-state flow; it drives the
            // session timer separately from the login handler above.
            userHandler.userLoggedInState.collectLatest(SessionTimerHandler(this@MainScreenViewModel))
        }

        viewModelScope.launch {
            extendSessionTimerListener.collectLatest(SessionTimerStarter(this@MainScreenViewModel))
        }

        // Emits a combined value whenever either userFlow or isGameModeOn emits, after both have
        // produced at least one value.
        val casHeaderContentFlow =
            userHandler.userFlow.combine(
                this@MainScreenViewModel.isGameModeOn, BalancePairMapper()
            )

        viewModelScope.launch {
            // Entering game mode while logged in restarts the inactivity countdown.
            casHeaderContentFlow.collectLatest(MainScreenViewModelSessionTimerCollector(this@MainScreenViewModel)::invoke)
        }


        viewModelScope.launch {
            sessionHandler.forceLogoutFlow.collectLatest {
                // A forced logout logs the user out and drops any pending reality-check request.
                CookieLogoutHandler(this@MainScreenViewModel)(it)
                realityCheckTimerJob?.cancel()
                realityCheckTimerJob = null
            }
        }

        // Called after every collector above has been launched.
        networkMonitorHandler.configureNetworkRequest()
    }


    // Only the latest timeout counts, because any earlier reality-check job is cancelled before
    // the new one starts.
    internal fun startRealityCheckRequestTimer(timeout: Long) {

        realityCheckTimerJob?.cancel()
        realityCheckTimerJob = viewModelScope.launch {
            MainScreenViewModelRealityCheckRequestTimer(timeout, this@MainScreenViewModel)()
        }
    }

    // Cancels VelveTec's UI and IO scopes, ends the session, marks the user logged out and stops
    // geolocation. It then cancels the auth-validate, reality-check and session jobs. The log line
    // uses error level.
    override fun onCleared() {
        super.onCleared()
        Log.e("VelveTec", "CLEAN UP STOP geolocation services")

        velveTecMonitor.uiScope.cancel()
        velveTecMonitor.ioScope.cancel()
        velveTecMonitor.sessionHandler.endSession()
        velveTecMonitor.userHandler.updateUserLoggedInState(UserHandler.UserLoggedInState.LoggedOut)
        velveTecMonitor.stopGeo()
        authValidateTimerJob?.cancel()
        realityCheckTimerJob?.cancel()

        stopSessionTimer()
    }

    internal fun startSessionTimer() {
        // Calling this again restarts the full FORCE_LOGOUT_TIMEOUT countdown instead of adding a
        // second timer.
        stopSessionTimer()

        // Start a new timer
        sessionTimerJob = viewModelScope.launch {
            delay(FORCE_LOGOUT_TIMEOUT)
            // Reaching this line emits through the force-logout path that the init block collects,
            // which logs the user out and cancels the reality-check timer.
            sessionHandler.triggerForceLogout()
        }
    }

    internal fun stopSessionTimer() {
        // Cancel the current timer if it exists
        sessionTimerJob?.cancel()
        sessionTimerJob = null
    }

    /***
     *** REALITY CHECK
     ***/

    fun requestRealityCheckDataUpdateFromApi(shouldShowDialog: Boolean) = viewModelScope.launch {
        // The surrounding function returns the launched Job, so callers can cancel or join the
        // request.
        getRealityCheckWinLossUseCase.invoke(shouldShowDialog)
    }



    fun onCloseRealityCheckDialog() {
        val realityCheckData = sessionHandler.realityCheckData.value

        // With no reality-check data, null is posted again; otherwise only shouldShowDialog is
        // changed.
        sessionHandler.postRealityCheckData(
            realityCheckData?.copy(
                shouldShowDialog = false
            )
        )
    }


    fun resetAppAfterNewState() {
        // Marking the jurisdiction as shown happens synchronously, before the coroutine starts.
        // The fetch, the app-state update, the auth validation and the geo retry then run in that
        // order inside one coroutine.
        sessionHandler.markNewJurisdictionAsShown()
        viewModelScope.launch {
            updateJurisdictionUseCase.fetchAppState().also { appState ->
                userHandler.updateAppStateFlow(appState)
                requestAuthValidateUseCase.validateAuthState(AuthValidationOptions())
                retryGeo()
            }

        }
    }


    fun resetDeeplink() {
        deeplinkHandler.resetDeeplink()

    }

    fun hideInternetConnectionAlert() {
        // Acts only while the alert is NetworkConnected: it resets the geo state to Default and
        // retries geolocation. In any other state, the call does nothing.
        if (state.value.geoLocationState == FloatingAlertState.NetworkConnected) {
            updateGeoStateUseCase.updateGeoLocationState(GeoLocationState.Default)
            retryGeo()
        }
    }
}
