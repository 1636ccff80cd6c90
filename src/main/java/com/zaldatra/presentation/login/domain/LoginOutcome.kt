package com.zaldatra.presentation.login.domain

import com.zaldatra.domain.model.OtpChannel

/**
 * Redirect result held in LoginUiState. Idle means no navigation is pending.
 */
sealed interface LoginOutcome {
    object Approved : LoginOutcome
    object Rejected : LoginOutcome
    data class OtpRedirectRequired(
        val loginToken: String,
        val otpChannel: OtpChannel,
        val loginPreferences: UserLoginPreferences?,
    ) : LoginOutcome

    object Idle : LoginOutcome
}
