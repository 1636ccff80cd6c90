/*
 * Holds the login flow's step and OTP data in one state flow that the login screens collect.
 * showOtp replaces the whole state to enter the OTP step, while resetStep only moves back to the
 * initial step.
 */
package com.zaldatra.presentation.login.features.loginFlow

import androidx.lifecycle.ViewModel
import com.zaldatra.domain.model.OtpChannel
import com.zaldatra.presentation.login.domain.UserLoginPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LoginFlowViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(LoginFlowState())

    val state = mutableState.asStateFlow()

    fun resetStep() {
        // copy keeps loginToken, otpChannel and preferences, so they stay set after a reset until
        // the next showOtp.
        mutableState.update {
            it.copy(step = LoginFlowState.Step.InitialStep)
        }
    }

    fun showOtp(
        loginToken: String,
        otpChannel: OtpChannel,
        userLoginPreferences: UserLoginPreferences
    ) {
        // A fresh LoginFlowState is built rather than copied, so any field not passed here takes
        // its default.
        mutableState.update {
            LoginFlowState(
                loginToken = loginToken,
                otpChannel = otpChannel,
                userLoginPreferences = userLoginPreferences,
                step = LoginFlowState.Step.OtpStep
            )
        }
    }
}
