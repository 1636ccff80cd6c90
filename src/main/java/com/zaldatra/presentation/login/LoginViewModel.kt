/*
 * Drives the login screen. At start it reads the biometrics setting. It forwards field edits to a
 * UI-state mapper and runs password or biometric login in a background coroutine. Both login paths
 * set a loading state, call their use case and pass the result to handleLoginResult, which turns
 * it into an error state, a one-off outcome or a saved session. The mapper holds the form and
 * login state that the screen observes through uiState, while this class keeps its own
 * loginSuccessful and biometricsEnabled flags. A created session is persisted before
 * loginSuccessful becomes true.
 */
package com.zaldatra.presentation.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.usecases.GetRegulatoryInfoPerJurisdictionUseCase
import com.zaldatra.network.core.FailureType
import com.zaldatra.presentation.login.data.LocalPersistenceDataSourceImpl
import com.zaldatra.presentation.login.data.LoginRepository
import com.zaldatra.presentation.login.data.LoginState as LoginResult
import com.zaldatra.presentation.login.domain.LoginOutcome
import com.zaldatra.presentation.login.domain.LoginUiState
import com.zaldatra.presentation.login.domain.LoginUiStateMapper
import com.zaldatra.presentation.login.usecases.BiometricLoginUseCase
import com.zaldatra.presentation.login.usecases.LoginUserUseCase
import com.zaldatra.presentation.login.usecases.SaveUserLoginPreferencesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LoginViewModel(
    private val biometricLoginUseCase: BiometricLoginUseCase,
    private val saveUserLoginPreferencesUseCase: SaveUserLoginPreferencesUseCase,
    private val loginUserUseCase: LoginUserUseCase,
    private val repository: LoginRepository,
    val uiStateMapper: LoginUiStateMapper,
    getRegulatoryInfoPerJurisdictionUseCase: GetRegulatoryInfoPerJurisdictionUseCase,
    private val dispatchers: AppCoroutineDispatchers,
) : ViewModel() {

    // navigate to app after login is successful
    val loginSuccessful: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // whether biometric login is enabled
    val biometricsEnabled = MutableStateFlow(false)

    val uiState = uiStateMapper.createUiState(viewModelScope)

    init {
        viewModelScope.launch {
            loginSuccessful.value = false

            // The cast needs the repository's local data source to be
            // LocalPersistenceDataSourceImpl, and comparing with true leaves biometrics off unless
            // the stored value is exactly true.
            val biometricsEnabled = (repository.localDataSource as LocalPersistenceDataSourceImpl)
                .dataStoreManager.areBiometricsEnabled() == true

            this@LoginViewModel.biometricsEnabled.value = biometricsEnabled

            // Runs after the biometrics flag is set, inside the same coroutine.
            uiStateMapper.loadInitialState()
        }
    }

    private suspend fun handleLoginResult(result: LoginResult) {
        when (result) {
            is LoginResult.Failure -> {
                // a feature failure maps to the error type whose main or additional codes match; anything else is Other
                val errorTypes = when (val failure = result.failure) {
                    is FailureType.FeatureFailure -> LoginUiState.LoginErrorTypes.values().firstOrNull {
                        // Error types are checked in declaration order, so if two types list the
                        // same code, the first one declared wins.
                        it.errorCode == failure.code || it.additionalCodes.contains(failure.code)
                    } ?: LoginUiState.LoginErrorTypes.Other

                    is FailureType.VelveTecError -> LoginUiState.LoginErrorTypes.Other

                    is FailureType.ServerFailure -> LoginUiState.LoginErrorTypes.Other
                }
                uiStateMapper.updateState(
                    LoginState.ErrorState(
                        errorTypes = errorTypes
                    )
                )
            }

            is LoginResult.RequiresOtp -> {
                // The login state returns to idle before the OTP outcome is emitted, so the screen
                // stops showing loading while it handles the OTP step.
                uiStateMapper.updateState(LoginState.IdleState)
                uiStateMapper.emitOutcome(
                    LoginOutcome.OtpRequired(
                        loginToken = result.loginToken,
                        otpChannel = result.otpChannel,
                        user = uiStateMapper.getUserPreferences()
                    )
                )
            }

            is LoginResult.Idle -> uiStateMapper.emitOutcome(LoginOutcome.Rejected)

            is LoginResult.LoggedIn -> uiStateMapper.emitOutcome(LoginOutcome.Approved)

            is LoginResult.SessionCreated -> successfulLogin(result)
        }
    }

    fun onBiometricLogin() {
        uiStateMapper.loginState = LoginState.LoadingState

        // The use case and the handling of its result both run on the io dispatcher, so every
        // state update for this login comes from that dispatcher.
        viewModelScope.launch(dispatchers.io) {
            handleLoginResult(biometricLoginUseCase())
        }
    }

    val regulatoryInfo = getRegulatoryInfoPerJurisdictionUseCase.gamblingPair

    fun onUpdateUsername(username: String) = uiStateMapper.onUpdateUsername(username)

    fun onUserChangedPassword(password: String) = uiStateMapper.onUserChangedPassword(password)

    fun onToggleRememberUsername(isOn: Boolean) = uiStateMapper.onToggleRememberUsername(isOn)

    fun onToggleBiometrics(isOn: Boolean) = uiStateMapper.onToggleBiometrics(isOn)

    fun onLogin() {
        uiStateMapper.loginState = LoginState.LoadingState
        viewModelScope.launch(dispatchers.io) {
            handleLoginResult(
                loginUserUseCase.login(
                    email = uiState.value.username.trim(),
                    password = uiState.value.password
                )
            )
        }
    }

    private suspend fun successfulLogin(result: LoginResult.SessionCreated) {
        // The preferences and refresh token are saved first, so the session data is stored before
        // loginSuccessful signals navigation.
        saveUserLoginPreferencesUseCase.saveLoginPreferences(
            preferences = uiStateMapper.getUserPreferences(),
            refreshToken = result.refreshToken
        )

        uiStateMapper.loginState = LoginState.IdleState
        loginSuccessful.value = true
    }

    /**
     * ErrorState carries the mapped error type, while IdleState and LoadingState carry no data.
     */
    sealed interface LoginState {
        object IdleState : LoginState
        object LoadingState : LoginState
        data class ErrorState(val errorTypes: LoginUiState.LoginErrorTypes) : LoginState
    }
}
