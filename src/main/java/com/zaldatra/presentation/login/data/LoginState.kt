package com.zaldatra.presentation.login.data

import com.zaldatra.domain.model.OtpChannel
import com.zaldatra.network.core.FailureType

/**
 * Sealed, so a when over LoginState can cover these five states without an else branch.
 */
sealed interface LoginState {

    object Idle : LoginState
    data class RequiresOtp(val loginToken: String, val otpChannel: OtpChannel) : LoginState
    object LoggedIn : LoginState
    data class Failure(val failure: FailureType) : LoginState
    // Only the refresh token is supplied on creation; KYC approval is always assumed
    data class SessionCreated(val isKycApproved: Boolean = true, val refreshToken: String) : LoginState
}
