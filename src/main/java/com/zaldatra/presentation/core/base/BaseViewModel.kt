/*
 * Shared ViewModel base that forwards UI requests to a common state holder and to the user,
 * jurisdiction, geolocation and auth use cases. Logout runs from cookie removal into onLogout,
 * which picks the dialog state and marks the user logged out. Cancelling that dialog then updates
 * jurisdiction and raises a navigate-home flag that onNavigatedHome must later clear. State is
 * read through the holder's own flows, so subclasses given the same holder instance observe the
 * same values.
 */
package com.zaldatra.presentation.core.base

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.model.AuthValidationOptions
import com.zaldatra.domain.usecases.GeoLocationState
import com.zaldatra.domain.usecases.RequestAuthValidateUseCase
import com.zaldatra.domain.usecases.UpdateGeoStateUseCase
import com.zaldatra.presentation.core.usecases.IsAccessibilityReaderEnabledUseCase
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase
import com.zaldatra.presentation.webview.data.WebViewDataSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseViewModel(
    private val baseViewModelStateHandler: BaseViewModelStateHandler,
    private val userHandler: UserHandler,
    private val isAccessibilityReaderEnabled: IsAccessibilityReaderEnabledUseCase,
    private val updateJurisdictionUseCase: UpdateJurisdictionUseCase,
    val updateGeoStateUseCase: UpdateGeoStateUseCase,
    private val requestAuthValidateUseCase: RequestAuthValidateUseCase
) : ViewModel() {

    /**
     * These are the holder's flows re-exposed directly, so a write made through any ViewModel
     * sharing the holder shows up here too.
     */
    val isGameModeOn = baseViewModelStateHandler.isGameModeOn
    val isMainBarVisible = baseViewModelStateHandler.isMainBarVisible
    val extendSessionTimerListener = baseViewModelStateHandler.extendSessionTimerListener
    val isWebViewAccessibilityEnabled = baseViewModelStateHandler.isWebViewAccessibilityEnabled

    /**
     * Clears the dialog to WebViewNoOp first, then sets the navigate-home flag only after the
     * jurisdiction update returns; the run block ignores that result, and if the update throws the
     * flag is never set.
     */
    fun cancelLogoutDialog() = viewModelScope.launch {
        baseViewModelStateHandler.updateLogoutDialogState(WebViewDataSource.WebViewNoOp)
        updateJurisdictionUseCase().run {
            baseViewModelStateHandler.updateShouldNavigateHomeAfterLogout(true)
        }
    }

    fun extendSessionTimer() {
        baseViewModelStateHandler.extendSessionTimer()
    }

    /**
     * onLogout runs inside the removal callback, so the login state changes only once cookie
     * removal reports completion; the callback's success value is ignored.
     */
    fun handleLogoutRequest(cookieMgr: CookieManager, isForcedLogOut: Boolean) =
        cookieMgr.run {
            removeAllCookies { onLogout(isForcedLogOut = isForcedLogOut) }
        }

    fun isAccessibilityEnabled() = isAccessibilityReaderEnabled()

    fun isUserLoggedIn() = userHandler.isUserLoggedIn()

    /**
     * Call once the UI has acted on shouldNavigateHomeAfterLogout, otherwise the flag stays true
     * and the next collector reads it again.
     */
    fun onNavigatedHome() {
        baseViewModelStateHandler.updateShouldNavigateHomeAfterLogout(false)
    }

    /**
     * The delay is in milliseconds and the default 0 validates at once; because the work runs in
     * viewModelScope, a pending delayed validation is cancelled when the ViewModel is cleared.
     */
    fun requestAuthValidate(
        checkInteractions: Boolean = true,
        checkMessages: Boolean = true,
        delay: Long = 0L,
    ) {
        viewModelScope.launch {
            delay(delay)
            requestAuthValidateUseCase.validateAuthState(
                AuthValidationOptions(
                    shouldCheckInteractions = checkInteractions,
                    shouldCheckMessages = checkMessages,
                )
            )
        }
    }

    fun setGameMode(value: Boolean) {
        baseViewModelStateHandler.updateIsGameModeOn(value)
    }

    fun updateJurisdiction() = viewModelScope.launch { updateJurisdictionUseCase() }

    fun updateMainBarVisibility(value: Boolean) {
        baseViewModelStateHandler.updateMainBarVisibility(value)
    }

    /**
     * For LoggedOut, the state is updated first, then geolocation is reset to Default and the
     * stored user removed; any other value only updates the state.
     */
    fun updateUserLoggedInState(loggedIn: UserHandler.UserLoggedInState) {
        userHandler.updateUserLoggedInState(loggedIn)
        if (loggedIn == UserHandler.UserLoggedInState.LoggedOut) {
            updateGeoStateUseCase.updateGeoLocationState(GeoLocationState.Default)
            userHandler.removeUser()
        }
    }

    fun updateWebViewAccessibility(enabled: Boolean) {
        baseViewModelStateHandler.updateWebViewAccessibility(enabled)
    }

    /**
     * The LoggedIn check turns repeated logout requests into no-ops: after the first one the state
     * is LoggedOut, so the dialog is not set again.
     */
    private fun onLogout(isForcedLogOut: Boolean) {
        if (userHandler.userLoggedInState.value == UserHandler.UserLoggedInState.LoggedIn) {
            baseViewModelStateHandler.updateLogoutDialogState(
                if (isForcedLogOut) WebViewDataSource.WebViewForcedLogout else WebViewDataSource.WebViewLogout
            )
            updateUserLoggedInState(UserHandler.UserLoggedInState.LoggedOut)
        }
    }
}
