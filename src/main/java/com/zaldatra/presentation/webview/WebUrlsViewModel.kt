/*
 * Backs a screen that shows a web page. It merges many state flows into one `uiState` for the UI.
 * It also handles session ids that the page reports, keeps the WebView's session cookie matched to
 * the native session, and classifies URLs. While game mode is on, it repeats an auth-validate call
 * on a timer. The UI state is read from flows on `uiStateMapper`, and this class writes to some of
 * them (`gamblingWarning`, `webUrlState`, `isLogOutDialogShown`), so those writes show up in
 * `uiState`.
 */
package com.zaldatra.presentation.webview

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.ValueCallback
import androidx.lifecycle.viewModelScope
import com.zaldatra.domain.core.Constants
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.core.isNotNullOrEmptyTrimmed
import com.zaldatra.domain.core.orZero
import com.zaldatra.domain.data.AuthValidateRepository
import com.zaldatra.domain.model.AffiliateData
import com.zaldatra.domain.model.AppsFlyer
import com.zaldatra.domain.model.AuthValidationOptions
import com.zaldatra.domain.model.UserParameters
import com.zaldatra.domain.usecases.GetAndStoreSessionTimeUseCase
import com.zaldatra.domain.usecases.GetRealityCheckIntervalUseCase
import com.zaldatra.domain.usecases.GetRegulatoryInfoPerJurisdictionUseCase
import com.zaldatra.domain.usecases.RequestAuthValidateUseCase
import com.zaldatra.domain.usecases.UpdateGeoStateUseCase
import com.zaldatra.network.core.Environment
import com.zaldatra.presentation.core.base.BaseViewModel
import com.zaldatra.presentation.core.base.BaseViewModelStateHandler
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler
import com.zaldatra.presentation.core.usecases.IsAccessibilityReaderEnabledUseCase
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase
import com.zaldatra.presentation.webview.usecase.RefreshUserBalanceUseCase
import com.zaldatra.presentation.webview.usecase.RewardsUseCase
import com.zaldatra.presentation.webview.usecase.WebViewUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Its collaborators are injected by Hilt; the flows, the user state and the session state it
 * shares with the base class all come through the constructor.
 */
@HiltViewModel
class WebUrlsViewModel(
    val affiliateData: AffiliateData,
    private val authValidateRepository: AuthValidateRepository,
    val userHandler: UserHandler,
    val sessionHandler: SessionHandler,
    private val environment: Environment,
    private val refreshUserBalanceUseCase: RefreshUserBalanceUseCase,
    private val getAndStoreSessionTimeUseCase: GetAndStoreSessionTimeUseCase,
    private val rewardsUseCase: RewardsUseCase,
    getRegulatoryInfoPerJurisdictionUseCase: GetRegulatoryInfoPerJurisdictionUseCase,
    val updatePreferencesUseCase: WebViewUseCase,
    @JvmField val uiStateMapper: WebScreenStateHolder,
    private val appsFlyer: AppsFlyer,
    private val deeplinkHandler: DeeplinkHandler,
    private val requestAuthValidateUseCase: RequestAuthValidateUseCase,
    private val updateJurisdictionUseCase: UpdateJurisdictionUseCase,
    private val getRealityCheckIntervalUseCase: GetRealityCheckIntervalUseCase,
    isAccessibilityReaderEnabled: IsAccessibilityReaderEnabledUseCase,
    updateGeoStateUseCase: UpdateGeoStateUseCase,
    baseViewModelStateHandler: BaseViewModelStateHandler,
) : BaseViewModel(
    baseViewModelStateHandler,
    userHandler,
    isAccessibilityReaderEnabled,
    updateJurisdictionUseCase,
    updateGeoStateUseCase,
    requestAuthValidateUseCase
) {

    /**
     * Holds the latest event string given to `postEvent`; it starts empty, and because a StateFlow
     * drops values equal to the current one, posting the same event twice in a row emits only
     * once.
     */
    private val _pendingEvent = MutableStateFlow("")
    val pendingEventFlow = _pendingEvent.asStateFlow()

    // Ten source flows are grouped into triples and flattened into a single UI state.
    val uiState: StateFlow<WebScreenUiState> = with(uiStateMapper) {
        // Names such as `logoutDialogState` or `webUrlState` resolve against
        // `baseViewModelStateHandler` or `uiStateMapper`, whichever declares them.
        uiStateMapper.baseViewModelStateHandler.run {
            // `combine` emits only after every source has emitted once; until then `stateIn` with
            // `Eagerly` exposes the default `WebScreenUiState()`. Note that `logOutDialogShown`
            // feeds `shouldNavigateHomeOrToDeposit`, not a dialog field.
            combine(
                combine(
                    logoutDialogState,
                    shouldNavigateHomeAfterLogout,
                    isLogOutDialogShown,
                    ::Triple
                ),
                combine(
                    isFileChooserShown,
                    toolbarModeState,
                    isQuickDepositOpen,
                    ::Triple
                ),
                combine(
                    gamblingWarning,
                    webUrlState,
                    uiStateMapper.userHandler.shouldShowComingSoon,
                    ::Triple
                ),
                sessionInfoProvider()
            ) { (logoutDialog, navigateHomeAfterLogout, logOutDialogShown),
                (fileChooserShown, toolbarMode, quickDepositOpen),
                (warning, webPageUrl, showComingSoon),
                sessionInfo ->
                WebScreenUiState(
                    logOutDialogState = logoutDialog,
                    shouldNavigateHomeAfterLogout = navigateHomeAfterLogout,
                    shouldNavigateHomeOrToDeposit = logOutDialogShown,
                    showFileChooser = fileChooserShown,
                    toolbarMode = toolbarMode,
                    shouldOpenQuickDeposit = quickDepositOpen,
                    gamblingWarningPair = warning,
                    webUrl = webPageUrl,
                    shouldShowComingSoon = showComingSoon,
                    sessionInfoTopBarState = sessionInfo
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, WebScreenUiState())

    /**
     * Points at the running game-mode loop, so it can be cancelled when game mode turns off or the
     * view model is cleared.
     */
    var gameModeJob: Job? = null

    init {
        // Copies the jurisdiction's gambling warning once at creation; later changes to
        // `gamblingPair` are not followed here.
        uiStateMapper.gamblingWarning.value =
            getRegulatoryInfoPerJurisdictionUseCase.gamblingPair.value
        viewModelScope.launch {
            // The loop runs in its own job outside this collector, so `collectLatest` cancelling
            // its block does not stop the loop; only the false branch does.
            isGameModeOn.collectLatest {
                if (it) {
                    startAuthValidateRequestTimerInGameMode()
                } else {
                    gameModeJob?.cancel()
                }
            }
        }
    }

    fun refreshUserBalance() {
        viewModelScope.launch {
            // The refresh is started and not awaited; callers get no result or failure.
            refreshUserBalanceUseCase.refreshUserBalance()
        }
    }

    /**
     * The first matching branch wins. With a native session, it approves KYC if KYC is pending,
     * otherwise approves KBA if that is pending, and then re-validates. Without a native session,
     * it validates the id sent by the page and builds the native session from it. With a native
     * session and both KYC and KBA approved, nothing happens.
     */
    fun onSessionIdReceived(sessionId: String) {
        val hasNativeSession = sessionHandler.sessionId.isNotNullOrEmptyTrimmed()
        when {
            hasNativeSession && !userHandler.isKycApproved.value -> {
                userHandler.approveUserKycStatus()
                requestAuthValidate()
                uiStateMapper.isLogOutDialogShown.value = true
            }
            sessionHandler.sessionId.isNotNullOrEmptyTrimmed() &&
                    userHandler.isKycApproved.value &&
                    !userHandler.isKbaApproved.value -> {
                userHandler.approveUserKbaStatus()
                requestAuthValidate()
                uiStateMapper.isLogOutDialogShown.value = true
            }
            !sessionHandler.sessionId.isNotNullOrEmptyTrimmed() -> {
                viewModelScope.launch {
                    // The success block runs only when the repository call succeeds; the first
                    // lambda handles the failure side and does nothing.
                    authValidateRepository.executeAuthValidate(sessionId).eitherInContext(
                        {
                        },
                        {
                            // The session is created first, so the calls after it run with a
                            // native session id in place.
                            sessionHandler.createSession(it.sessionid)
                            getAndStoreSessionTimeUseCase()
                            // A missing balance becomes zero through `orZero`; `cash` and `bonus`
                            // are null when `balances` is null.
                            val params = UserParameters(
                                balance = it.balance.orZero(),
                                userId = it.userid,
                                isKycApproved = it.kycApproved,
                                isKbaRequired = it.kbaRequired,
                                jurisdiction = it.jurisdiction,
                                lastLogin = it.lastLogin,
                                cash = it.balances?.cash,
                                bonus = it.balances?.bonus
                            )
                            userHandler.createUser(params)
                            userHandler.updateShouldNavigateToOnBoarding(it.hasOnBoarding)
                            updateJurisdictionUseCase.fetchAppState()
                            rewardsUseCase.retrieveAndSaveRewardsToken()
                            getRealityCheckIntervalUseCase()
                            // Runs after `createUser`, so it acts on top of the `kycApproved`
                            // value passed in `params`.
                            userHandler.approveUserKycStatus()
                            requestAuthValidate()
                            uiStateMapper.isLogOutDialogShown.value = true
                        }
                    )
                }
            }
        }
    }

    fun setWebPageUrl(webPageUrl: String) {
        uiStateMapper.webUrlState.value = webPageUrl
    }

    /**
     * With a session, writes the cookie `sid=<sessionId>` for `webUrl` and flushes it to storage.
     * With no session, removes every cookie, not only `sid`.
     */
    fun syncSessionCookie(cookieManager: CookieManager, webUrl: String) {
        if (sessionHandler.sessionId.isNotNullOrEmptyTrimmed()) {
            cookieManager.apply {
                acceptCookie()
                setCookie(webUrl, "sid=${sessionHandler.sessionId}")
                flush()
            }
        } else {
            cookieManager.removeAllCookies(BooleanValueCallback())
        }
    }

    fun postEvent(event: String) {
        _pendingEvent.value = event
    }

    /**
     * This is an exact string comparison, so a URL with a query string or a trailing slash after
     * `/user-messages` returns false.
     */
    fun isUserMessagesUrl(url: String?): Boolean {
        return url == environment.webUrl + "/user-messages"
    }

    /**
     * When `firstDepositPending` is true, a `deposited` event is sent as `first_deposit` and the
     * flag is cleared, so the next `deposited` is sent unchanged. All other names pass through as
     * given.
     */
    fun trackEvent(eventName: String, params: HashMap<String, Any?>) {
        val finalEventName =
            if (eventName == "deposited" && firstDepositPending == true) {
                firstDepositPending = false
                "first_deposit"
            } else eventName

        appsFlyer.logAppsFlyerEvent(finalEventName, params)
    }

    /**
     * Each call cancels the previous job and starts a new one that validates, waits
     * `AUTH_VALIDATE_REQUEST_DELAY_GAMEMODE`, and calls itself again if game mode is still on. The
     * recursive call cancels only the job that is finishing, so at most one loop is live.
     */
    private fun startAuthValidateRequestTimerInGameMode() {
        gameModeJob?.cancel()
        this.gameModeJob = viewModelScope.launch {
            // isJurisdictionChange = false, so these periodic checks raise no jurisdiction event
            // unless the jurisdiction really changed.
            requestAuthValidateUseCase.validateAuthState(
                AuthValidationOptions(
                    isJurisdictionChange = false
                )
            )
            delay(Constants.AUTH_VALIDATE_REQUEST_DELAY_GAMEMODE)
            if (isGameModeOn.value) {
                startAuthValidateRequestTimerInGameMode()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Also cancelled with `viewModelScope`, which is cleared along with the view model.
        gameModeJob?.cancel()
    }

    var fileUri: Uri? = null
    @JvmField var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Returns false for null. Otherwise the whole URL must match `webUrl`, then the login path,
     * then at least one character from letters, digits and `? % = /` or `&`. For example, `webUrl
     * + "/login?next=/home"` matches, but a URL with `-` or `.` in that tail does not.
     */
    fun isLoginUrl(url: String?): Boolean {
        val regex = """${environment.webUrl}/login?[a-zA-Z0-9?%=/&]+"""
        return url != null && Regex(regex).matches(url)
    }

    var pendingPaymentResult: ThirdPartyPaymentResult? = null

    /**
     * Starts false, so `trackEvent` renames an event only after this has been set to true
     * elsewhere.
     */
    var firstDepositPending: Boolean = false
}
