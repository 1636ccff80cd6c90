/*
 * Immutable state of the login flow: the step being shown, starting at InitialStep, plus token,
 * OTP channel and preferences, each null until set.
 */
package com.zaldatra.presentation.login.features.loginFlow

import com.zaldatra.domain.model.OtpChannel
import com.zaldatra.presentation.login.domain.UserLoginPreferences

data class LoginFlowState(
    val step: Step = Step.InitialStep,
    val loginToken: String? = null,
    val otpChannel: OtpChannel? = null,
    val userLoginPreferences: UserLoginPreferences? = null
) {
    /**
     * Sealed with two steps, so a when over Step needs no else branch.
     */
    sealed interface Step {
        object InitialStep : Step
        object OtpStep : Step
    }
}
