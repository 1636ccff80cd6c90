/*
 * Sealed set of sign-in results: OtpRequired carries the token, channel and preferences for the
 * code step, and Idle means there is no result yet.
 */
package com.zaldatra.presentation.login.domain

import com.zaldatra.domain.model.OtpChannel

sealed interface LoginOutcome {
    object Approved : LoginOutcome
    object Rejected : LoginOutcome
    data class OtpRequired(
        val loginToken: String,
        val otpChannel: OtpChannel,
        val user: UserLoginPreferences,
    ) : LoginOutcome

    object Idle : LoginOutcome
}
