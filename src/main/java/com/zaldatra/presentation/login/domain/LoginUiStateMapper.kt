/*
 * Keeps the login form's changing pieces in private state flows, which the screen writes through
 * small setters. It merges them with the current jurisdiction and header content into one
 * LoginUiState stream. map builds that stream, and resetPreviousSelections seeds the username and
 * biometrics choice from the local data store. The sign-in state flow does double duty, feeding
 * both the shown error and the loading flag. getUserLoginPreferences reads the same flows to
 * snapshot the user's choices.
 */
package com.zaldatra.presentation.login.domain

import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.data.UsStateNames
import com.zaldatra.domain.usecases.GetRegulatoryInfoPerJurisdictionUseCase
import com.zaldatra.presentation.login.LoginViewModel
import com.zaldatra.presentation.login.data.LocalPersistenceDataSourceImpl
import com.zaldatra.presentation.login.data.LoginRepository
import com.zaldatra.presentation.webview.LoginUiStateData
import com.zaldatra.presentation.webview.combineLoginUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class LoginUiStateMapper(
    private val repository: LoginRepository,
    private val userHandler: UserHandler,
    private val getRegulatoryInfoPerJurisdictionUseCase: GetRegulatoryInfoPerJurisdictionUseCase,
) {
    private val userInput = MutableStateFlow(LoginScreenUserInput())

    private val hasSavedUsername = MutableStateFlow(false)

    private val biometricsEnabled = MutableStateFlow(false)

    private val redirectState = MutableStateFlow<LoginOutcome>(LoginOutcome.Idle)

    /**
     * Holds the whole sign-in state, not just an error type, and the transform derives both
     * visibleError and isLoadingState from it.
     */
    private val visibleError = MutableStateFlow<LoginViewModel.LoginState>(LoginViewModel.LoginState.IdleState)

    private val showBiometricsExpiredMessage = MutableStateFlow(false)

    /**
     * Each call builds a fresh stream, shared eagerly in the given scope. It runs until that scope
     * ends and starts from LoginUiState() before the first merged value arrives. For example,
     * username "ana" with password "  " counts as blank, so the button stays disabled. The logo is
     * null when headerContent or its logo is null.
     */
    fun map(scope: CoroutineScope): StateFlow<LoginUiState> = combineLoginUiState(
        LoginUiStateData(
            userInput = userInput,
            hasSavedUsername = hasSavedUsername,
            biometricsEnabled = biometricsEnabled,
            visibleError = visibleError,
            redirectState = redirectState,
            showBiometricsExpiredMessage = showBiometricsExpiredMessage,
            currentJurisdiction = userHandler.getCurrentJurisdiction(),
            headerContent = getRegulatoryInfoPerJurisdictionUseCase.headerContent,
        ),
        transform = { userInput, hasSavedUsername, biometricsEnabled, visibleError, redirectState, showBiometricsExpiredMessage, jurisdiction, headerContent ->
            LoginUiState(
                isLoginButtonEnabled = userInput.username.isNotBlank() &&
                    userInput.password.isNotBlank(),
                username = userInput.username,
                password = userInput.password,
                isRememberUserToggleEnabled = hasSavedUsername,
                areBiometricsEnabled = biometricsEnabled,
                visibleError = if (visibleError is LoginViewModel.LoginState.ErrorState) {
                    // Only ErrorState exposes errorTypes. LoadingState and IdleState both show
                    // None here, and LoadingState is reported through isLoadingState instead.
                    visibleError.errorTypes
                } else {
                    LoginUiState.LoginErrorTypes.None
                },
                showBiometricsExpiredMessage = showBiometricsExpiredMessage,
                isLoadingState = visibleError is LoginViewModel.LoginState.LoadingState,
                redirectState = redirectState,
                header = LoginUiState.Header(
                    logo = headerContent?.logo?.path,
                    text = UsStateNames.stateNamesByCode[jurisdiction],
                ),
            )
        },
    ).stateIn(
        scope,
        SharingStarted.Eagerly,
        LoginUiState(),
    )

    /**
     * repository.localDataSource must be a LocalPersistenceDataSourceImpl, or the cast throws
     * ClassCastException. The typed password is left as it is.
     */
    suspend fun resetPreviousSelections() {
        val localDataSource = repository.localDataSource as LocalPersistenceDataSourceImpl
        val username = localDataSource.dataStoreManager.username()
        // The remember toggle turns on exactly when a username was stored. With none stored, the
        // field becomes empty and the toggle turns off.
        hasSavedUsername.value = username != null
        userInput.value = userInput.value.copy(username = username.orEmpty())
        val areBiometricsEnabled = localDataSource.dataStoreManager.areBiometricsEnabled()
        // A null answer counts as off, since only true passes the comparison.
        biometricsEnabled.value = areBiometricsEnabled == true
    }

    /** Set once a biometric log-in finds its token expired; the form then shows the note. */
    val biometricsExpired: MutableStateFlow<Boolean> get() = showBiometricsExpiredMessage

    /**
     * Alias of map, so each call creates another independent shared stream.
     */
    fun createUiState(scope: CoroutineScope) = map(scope)

    suspend fun loadInitialState() = resetPreviousSelections()

    /** The form's sign-in state, read and set by the screen. */
    var loginState: LoginViewModel.LoginState
        get() = visibleError.value
        set(value) = setErrorState(value)

    /** The pending redirect, read and set by the screen. */
    var outcome: LoginOutcome
        get() = redirectState.value
        set(value) = setRedirectState(value)

    fun updateState(state: LoginViewModel.LoginState) = setErrorState(state)

    fun emitOutcome(outcome: LoginOutcome) = setRedirectState(outcome)

    fun getUserPreferences() = getUserLoginPreferences()

    /**
     * update copies atomically, so the password survives a username edit and the username survives
     * a password edit.
     */
    fun onUpdateUsername(username: String) = userInput.update { it.copy(username = username) }

    fun onUserChangedPassword(password: String) = userInput.update { it.copy(password = password) }

    /**
     * Changes only the in-memory flag, and nothing is written to the data store here.
     */
    fun onToggleRememberUsername(isOn: Boolean) {
        hasSavedUsername.value = isOn
    }

    fun onToggleBiometrics(isOn: Boolean) {
        biometricsEnabled.value = isOn
    }

    /**
     * Every sign-in state goes through here, including those set by the loginState setter and
     * updateState.
     */
    fun setErrorState(state: LoginViewModel.LoginState) {
        visibleError.value = state
    }

    fun setRedirectState(outcome: LoginOutcome) {
        redirectState.value = outcome
    }

    /**
     * Snapshots the current values. After typing "ana" with remember on and biometrics off, it
     * returns username "ana", true and false.
     */
    fun getUserLoginPreferences() = UserLoginPreferences(
        username = userInput.value.username,
        shouldRememberUsername = hasSavedUsername.value,
        shouldUseBiometrics = biometricsEnabled.value,
    )
}

/** The form's eight sources under their names, in the order the transform takes them. */
private fun <T1, T2, T3, T4, T5, T6, T7, T8> LoginUiStateData(
    userInput: Flow<T1>,
    hasSavedUsername: Flow<T2>,
    biometricsEnabled: Flow<T3>,
    visibleError: Flow<T4>,
    redirectState: Flow<T5>,
    showBiometricsExpiredMessage: Flow<T6>,
    currentJurisdiction: Flow<T7>,
    headerContent: Flow<T8>,
) = LoginUiStateData(userInput, hasSavedUsername, biometricsEnabled, visibleError, redirectState, showBiometricsExpiredMessage, currentJurisdiction, headerContent)
