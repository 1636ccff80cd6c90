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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Holds the mutable login inputs and merges them, with jurisdiction and header content, into a
 * single LoginUiState stream.
 */
class LoginUiStateMapper(
    private val repository: LoginRepository,
    private val userHandler: UserHandler,
    private val getRegulatoryInfoPerJurisdictionUseCase: GetRegulatoryInfoPerJurisdictionUseCase,
) {
    private val userInput = MutableStateFlow(LoginScreenUserInput())

    private val hasSavedUsername = MutableStateFlow(false)

    private val biometricsEnabled = MutableStateFlow(false)

    private val redirectState = MutableStateFlow<LoginOutcome>(LoginOutcome.Idle)

    private val visibleError = MutableStateFlow<LoginViewModel.LoginState>(LoginViewModel.LoginState.IdleState)

    private val loading = MutableStateFlow(false)

    /**
     * Each call builds a new StateFlow in the given scope. It emits a default LoginUiState until
     * the combined sources produce a value.
     */
    fun map(scope: CoroutineScope): StateFlow<LoginUiState> = combineLoginUiState(
        LoginUiStateData(
            userInput = userInput,
            hasSavedUsername = hasSavedUsername,
            biometricsEnabled = biometricsEnabled,
            visibleError = visibleError,
            redirectState = redirectState,
            loading = loading,
            currentJurisdiction = userHandler.getCurrentJurisdiction(),
            headerContent = getRegulatoryInfoPerJurisdictionUseCase.headerContent,
        ),
        transform = { userInput, hasSavedUsername, biometricsEnabled, visibleError, redirectState, loading, jurisdiction, headerContent ->
            LoginUiState(
                isLoginButtonEnabled = kotlinx.serialization.json.internal.c_2.V(userInput.username) &&
                    kotlinx.serialization.json.internal.c_2.V(userInput.password),
                username = userInput.username,
                password = userInput.password,
                isRememberUserToggleEnabled = hasSavedUsername,
                areBiometricsEnabled = biometricsEnabled,
                visibleError = if (visibleError is LoginViewModel.LoginState.ErrorState) {
                    // Only ErrorState carries an error type, so every other state shows no error.
                    visibleError.errorType
                } else {
                    LoginUiState.LoginErrorTypes.None
                },
                showBiometricsExpiredMessage = loading,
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
        SharingStarted.Companion.a(),
        LoginUiState(),
    )

    suspend fun resetPreviousSelections() {
        // Throws ClassCastException if the repository holds any other local data source type.
        val localDataSource = repository.localDataSource as LocalPersistenceDataSourceImpl
        val username = localDataSource.dataStoreManager.username()
        // Any stored username, even an empty one, counts as saved. Only null means none.
        hasSavedUsername.value = username != null
        // Keeps the typed password and replaces only the username.
        userInput.value = userInput.value.copy(username = username.orEmpty())
        val areBiometricsEnabled = localDataSource.dataStoreManager.areBiometricsEnabled()
        // A null result from storage is treated as disabled.
        biometricsEnabled.value = areBiometricsEnabled == true
    }

    fun setErrorState(state: LoginViewModel.LoginState) {
        visibleError.value = state
    }

    fun setRedirectState(outcome: LoginOutcome) {
        redirectState.value = outcome
    }

    /**
     * Reads the current values once. Later edits do not change the returned object.
     */
    fun getUserLoginPreferences() = UserLoginPreferences(
        username = userInput.value.username,
        shouldRememberUsername = hasSavedUsername.value,
        shouldUseBiometrics = biometricsEnabled.value,
    )
}
