/*
 * Drives the one-time-code verification screen. User input and the results of the resend and
 * validate use cases are written into the mutable flows of OtpStateHolder, and state combines
 * those flows into one TwoFactorAuthenticationUiState for the UI. A java.util.Timer started at
 * construction writes a countdown into the holder once a second until it runs out or stopTimer
 * runs. Resending restarts that timer, and both resend and verify return early while the
 * verification state is Loading. When validation creates a session, the refresh token is saved
 * before Submitting is reported.
 */
package com.zaldatra.presentation.login.features.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.network.core.FailureType
import com.zaldatra.presentation.login.data.LoginState
import com.zaldatra.presentation.login.domain.UserLoginPreferences
import com.zaldatra.presentation.login.features.otp.OtpVerificationState.OtpVerificationError
import com.zaldatra.presentation.login.usecases.LoginUserUseCaseHolder
import com.zaldatra.presentation.login.usecases.SaveUserLoginPreferencesUseCase
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import otp.ResendOtpCodeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class OtpVerificationViewModel(
    private val resendOtpCodeUseCase: ResendOtpCodeUseCase,
    private val validateOtpUseCase: LoginUserUseCaseHolder,
    private val saveUserLoginPreferencesUseCase: SaveUserLoginPreferencesUseCase,
    val stateHolder: OtpStateHolder,
    private val dispatchers: AppCoroutineDispatchers,
) : ViewModel() {
    /**
     * Kept so startTimer and stopTimer can cancel the running countdown; it is null when no
     * countdown is active.
     */
    private var timer: Timer? = null

    /**
     * The mapper builds the UI state from five holder flows, and the dialog flag then overrides
     * isResendPopUpVisible; upstream collection runs only while something subscribes, and a
     * default state is shown until the first emission.
     */
    val state = combine(
        stateHolder.otpCode,
        stateHolder.errorMessage,
        stateHolder.resendCountdown,
        stateHolder.verificationState,
        stateHolder.isLoading,
        OtpVerificationUiStateMapper::map
    ).combine(stateHolder.isDialogVisible) { state, isDialogVisible ->
        state.copy(resendButtonState = state.resendButtonState.copy(isResendPopUpVisible = isDialogVisible))
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        TwoFactorAuthenticationUiState()
    )

    init {
        // Starts the countdown as soon as the ViewModel exists, so the resend delay runs from the
        // moment the screen opens.
        startTimer()
    }

    fun onResendCode(loginToken: String, channel: String?, callback: (token: String) -> Unit) {
        // Ignores a resend while a verification is in flight.
        if (state.value.verificationState == OtpVerificationState.Loading) return

        // The delay is restarted before the request, so it resets even when the request then
        // fails.
        stopTimer()
        startTimer()

        stateHolder.isLoading.value = true

        viewModelScope.launch(dispatchers.io) {
            // The parameterless first branch reports a generic Other error, and the second
            // receives the response; both clear the loading flag.
            resendOtpCodeUseCase.resendOtp(loginToken, channel).either(
                {
                    stateHolder.isLoading.value = false
                    stateHolder.updateState(
                        OtpVerificationError(OtpVerificationError.OtpErrorType.Other)
                    )
                },
                { otpResponse ->
                    stateHolder.isLoading.value = false
                    stateHolder.isDialogVisible.value = true
                    // The caller gets the replacement token, on the coroutine started with
                    // dispatchers.io, so it can use that token for later calls.
                    callback(otpResponse.token)
                }
            )
        }
    }

    fun onNewPasswordChanged(newPasswordText: String) {
        stateHolder.otpCode.value = newPasswordText
    }

    fun onVerify(loginToken: String, userLoginPreferences: UserLoginPreferences) {
        // Ignores repeated taps while a validation is running.
        if (state.value.verificationState == OtpVerificationState.Loading) return

        stateHolder.verificationState.value = OtpVerificationState.Loading

        viewModelScope.launch(dispatchers.io) {
            // The code comes from the combined UI state at the moment the coroutine runs, not from
            // a parameter.
            val loginState = validateOtpUseCase.validateOtp(
                tfaToken = loginToken,
                otpCode = state.value.enteredText,
            )

            // Maps the login outcome to a screen state; for example, LoggedIn gives Verified and
            // Idle gives Resending.
            val verificationState = when (loginState) {
                is LoginState.SessionCreated -> {
                    // The refresh token is persisted together with the preferences before
                    // Submitting is published.
                    saveUserLoginPreferencesUseCase.saveLoginPreferences(
                        preferences = userLoginPreferences,
                        refreshToken = loginState.refreshToken
                    )
                    OtpVerificationState.Submitting
                }
                LoginState.Idle -> OtpVerificationState.Resending
                LoginState.LoggedIn -> OtpVerificationState.Verified
                is LoginState.Failure -> {
                    val otpErrorType = when (val failure = loginState.failure) {
                        is FailureType.FeatureFailure -> {
                            // Matches the failure code against each OtpErrorType's errorCode; a
                            // code that matches none, like any failure that is not a
                            // FeatureFailure, falls back to Other.
                            OtpVerificationState.OtpVerificationError.OtpErrorType.values()
                                .find { it.errorCode == failure.code }
                                ?: OtpVerificationState.OtpVerificationError.OtpErrorType.Other
                        }
                        else -> OtpVerificationState.OtpVerificationError.OtpErrorType.Other
                    }
                    OtpVerificationState.OtpVerificationError(otpErrorType)
                }
                else -> OtpVerificationState.OtpVerificationError(OtpVerificationState.OtpVerificationError.OtpErrorType.Other)
            }

            // Written for every branch, which replaces the Loading set before the request.
            stateHolder.verificationState.value = verificationState
        }
    }

    fun stopTimer() {
        // The countdown is cleared even when no timer exists, so calling this twice is harmless.
        stateHolder.resendCountdown.value = null
        timer?.run {
            cancel()
            // purge removes the cancelled tasks from the timer's queue.
            purge()
        }
        timer = null
    }

    fun resetError() {
        stateHolder.updateState(OtpVerificationState.Idle)
    }

    /**
     * Has the same effect as resetError under a second name.
     */
    fun resetVerificationState() = resetError()

    // Counts the resend delay down once per second, starting from 60 seconds.
    fun startTimer() {
        // Cancels any previous timer so it schedules no further ticks alongside the new one.
        timer?.cancel()
        val interval = TimeUnit.SECONDS.toMillis(1)
        // Timer(false) runs on a non-daemon thread, so the timer has to be cancelled, as onCleared
        // does, for that thread to end; ticks start immediately, then repeat every 1000 ms.
        timer = Timer(false).apply {
            this.scheduleAtFixedRate(
                object : TimerTask() {
                    override fun run() {
                        // With no remaining value yet, 60 is assumed and the first tick writes 59;
                        // a remaining value of 1 or less stops the timer instead of writing zero.
                        val remainingSeconds = stateHolder.remainingSeconds.value ?: 60
                        if (remainingSeconds - 1 <= 0) {
                            stopTimer()
                        } else {
                            stateHolder.resendCountdown.value = remainingSeconds - 1
                        }
                    }
                },
                0,
                interval,
            )
        }
    }

    override fun onCleared() {
        // Cancels the timer when the ViewModel is destroyed, so no tick writes into the holder
        // afterwards.
        stopTimer()
        super.onCleared()
    }
}
