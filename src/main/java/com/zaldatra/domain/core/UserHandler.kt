/*
 * Keeps the signed-in player's state as StateFlows that screens observe and that the rest of the
 * app changes through the update methods. createUser builds the User from login parameters and
 * copies its KYC and KBA flags into separate flows, which the approve methods later set to true.
 * isUserLoggedIn combines those flags with the session id from SessionHandler. Jurisdiction is
 * held both on the User and in currentJurisdiction, and getJurisdiction prefers the User's value.
 * Creating and approving users also send analytics events, and createUser sets the AppsFlyer
 * customer id.
 */
package com.zaldatra.domain.core

import android.util.Log

import com.zaldatra.domain.model.AppsFlyer
import com.zaldatra.domain.model.AvailableVertical
import com.zaldatra.domain.model.User
import com.zaldatra.domain.model.UserParameters
import com.zaldatra.domain.usecases.AppState
import com.zaldatra.network.core.Environment

import analytics.AnalyticsTracker
import analytics.DrawerContent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Singleton

@Singleton
class UserHandler(
    private val sessionHandler: SessionHandler,
    private val analyticsTracker: AnalyticsTracker,
    private val appsFlyer: AppsFlyer,
    private val environment: Environment
) {

    enum class UserLoggedInState {
        LoggedIn,
        LoggedOut
    }

    private val _userFlow = MutableStateFlow<User?>(null)
    val userFlow = _userFlow.asStateFlow()

    /**
     * This is read at construction, when _userFlow is still null, so it starts as false.
     * createUser sets the real value.
     */
    private val _isKycApprovedFlow = MutableStateFlow<Boolean>(_userFlow.value?.isKycApproved == true)
    val isKycApproved = _isKycApprovedFlow.asStateFlow()

    private val _isKbaApprovedFlow = MutableStateFlow<Boolean>(_userFlow.value?.isKbaApproved == true)
    val isKbaApproved = _isKbaApprovedFlow.asStateFlow()

    private val _shouldNavigateToKba = MutableStateFlow(false)
    val shouldNavigateToKba: StateFlow<Boolean> = _shouldNavigateToKba.asStateFlow()

    private val _shouldNavigateToOnBoarding = MutableStateFlow(false)
    val shouldNavigateToOnBoarding: StateFlow<Boolean> = _shouldNavigateToOnBoarding.asStateFlow()

    private val _userLoggedInState = MutableStateFlow(UserLoggedInState.LoggedOut)
    val userLoggedInState = _userLoggedInState.asStateFlow()

    private val _currentJurisdiction: MutableStateFlow<String> = MutableStateFlow(environment.getDefaultJurisdiction())
    val currentJurisdiction = _currentJurisdiction.asStateFlow()

    private val _appStateFlow: MutableStateFlow<AppState> = MutableStateFlow(AppState.Default)
    val appStateFlow = _appStateFlow.asStateFlow()

    private val _shouldShowComingSoon = MutableStateFlow(false)
    val shouldShowComingSoon = _shouldShowComingSoon.asStateFlow()

    private val _availableVerticalsFlow = MutableStateFlow<List<AvailableVertical>>(emptyList())
    val availableVerticals = _availableVerticalsFlow.asStateFlow()

    /**
     * The user is copied only if one exists, but the flag flow is set to true either way.
     * userLoggedInState is not changed here.
     */
    fun approveUserKbaStatus() {
        _userFlow.update {
            it?.copy(isKbaApproved = true)
        }
        _isKbaApprovedFlow.value = true
        analyticsTracker.track(
            DrawerContent.DrawerGroup.USER_APPROVED
        )
    }

    fun approveUserKycStatus() {
        _userFlow.update {
            it?.copy(isKycApproved = true)
        }
        _isKycApprovedFlow.value = true
        analyticsTracker.track(
            DrawerContent.DrawerGroup.USER_APPROVED
        )
    }

    /**
     * KBA counts as approved when it is not required, so isKbaRequired = false gives isKbaApproved
     * = true. The state moves to LoggedIn only when the session check and both approvals pass, and
     * it is never lowered here.
     */
    fun createUser(userParameters: UserParameters) {
        setAppsFlyerUserId(userParameters.userId.toString())
        val userJurisdiction = userParameters.jurisdiction ?: environment.getDefaultJurisdiction()
        this._userFlow.update {
            User(
                balance = userParameters.balance,
                userId = userParameters.userId.toString(),
                isKycApproved = userParameters.isKycApproved,
                isKbaApproved = !userParameters.isKbaRequired,
                jurisdiction = userJurisdiction,
                lastLogin = userParameters.lastLogin,
                cash = userParameters.cash,
                bonus = userParameters.bonus
            )
        }
        _isKycApprovedFlow.value = userParameters.isKycApproved
        _isKbaApprovedFlow.value = !userParameters.isKbaRequired
        if (isUserLoggedIn()) {
            updateUserLoggedInState(UserLoggedInState.LoggedIn)
        }
        // A null cash or bonus is sent as an empty string.
        analyticsTracker.track(
            DrawerContent.DrawerGroupItem(
                userParameters.cash ?: "",
                userParameters.bonus ?: "",
                userJurisdiction
            )
        )
    }

    fun getBalance(): String? = _userFlow.value?.balance

    /**
     * Falls back to currentJurisdiction when there is no user or the user's jurisdiction is null.
     */
    fun getJurisdiction(): String = _userFlow.value?.jurisdiction ?: _currentJurisdiction.value

    fun getUserId(): String? = _userFlow.value?.userId

    fun getUserRewardsToken(): String? = _userFlow.value?.rewardsApiToken

    fun getUserType(): String = when {
        isUserLoggedIn() -> "loggedin_user"
        else -> "new_user"
    }

    /**
     * This is an exact, case-sensitive string match on the value resolved by getJurisdiction.
     */
    fun isJurisdictionPA() = getJurisdiction() == "US-PA"

    /**
     * Both approvals must be true on a present user. With no user the result is false, whatever
     * the session holds.
     */
    fun isUserLoggedIn(): Boolean =
        sessionHandler.getSessionId().isNotNullOrEmptyTrimmed() &&
                (userFlow.value?.isKycApproved == true && userFlow.value?.isKbaApproved == true)

    /**
     * The user is cleared before the session ends, so isUserLoggedIn is already false after the
     * first step.
     */
    fun removeUser() {
        _userFlow.update {
            null
        }
        sessionHandler.endSession()
    }

    /**
     * Does nothing when there is no user, and the token and URL are not kept anywhere else.
     */
    fun saveUserRewardsTokenAndBaseUrl(rewardsToken: String, rewardsBaseUrl: String) {
        _userFlow.update {
            it?.copy(
                rewardsApiToken = rewardsToken,
                rewardsApiBaseUrl = rewardsBaseUrl
            )
        }
    }

    fun setAppsFlyerUserId(userId: String) {
        Log.d("AppsFlyer", "setAppsFlyerUserId $userId")
        appsFlyer.getInstance().setCustomerUserId(userId)
    }

    fun updateAppStateFlow(appState: AppState) {
        _appStateFlow.value = appState
    }

    fun updateBalance(newBalance: String) {
        _userFlow.update {
            it?.copy(balance = newBalance)
        }
    }

    /**
     * A null argument resets the value to the environment default. For example, if the user holds
     * "US-NJ" and the default is "US-PA", passing null sets both currentJurisdiction and the
     * user's jurisdiction to "US-PA". With no user, only currentJurisdiction changes.
     */
    fun updateJurisdiction(newJurisdiction: String?) {
        val jurisdiction = newJurisdiction ?: environment.getDefaultJurisdiction()
        _currentJurisdiction.value = jurisdiction
        if (_userFlow.value?.jurisdiction != jurisdiction) {
            _userFlow.update {
                it?.copy(
                    jurisdiction = jurisdiction
                )
            }
        }
    }

    fun updateRestrictedVerticals(newList: List<AvailableVertical>) {
        _availableVerticalsFlow.value = newList
    }

    /**
     * Only sets the flag to true. Nothing in this class sets it back to false.
     */
    fun updateShouldNavigateToKba() {
        _shouldNavigateToKba.value = true
    }

    fun updateShouldNavigateToOnBoarding(shouldNavigateToOnBoarding: Boolean) {
        _shouldNavigateToOnBoarding.value = shouldNavigateToOnBoarding
    }

    fun updateShouldShowComingSoon(showComingSoon: Boolean) {
        _shouldShowComingSoon.value = showComingSoon
    }

    fun updateUserLoggedInState(loggedInState: UserLoggedInState) {
        _userLoggedInState.value = loggedInState
    }

    // The getters above read as properties, and the flows above as getters.
    val balance: String? @JvmName("balanceValue") get() = getBalance()
    val jurisdiction: String @JvmName("jurisdictionValue") get() = getJurisdiction()
    val userId: String? @JvmName("userIdValue") get() = getUserId()
    val userRewardsToken: String? @JvmName("userRewardsTokenValue") get() = getUserRewardsToken()
    val userType: String @JvmName("userTypeValue") get() = getUserType()

    /**
     * Here the functions are renamed instead, because the userFlow, userLoggedInState,
     * currentJurisdiction and availableVerticals properties already take the getX names.
     */
    @JvmName("userFlowOf") fun getUserFlow() = userFlow
    @JvmName("userLoggedInStateOf") fun getUserLoggedInState() = userLoggedInState
    @JvmName("currentJurisdictionOf") fun getCurrentJurisdiction() = currentJurisdiction
    @JvmName("availableVerticalsOf") fun getAvailableVerticals() = availableVerticals
}
