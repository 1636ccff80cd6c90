package com.zaldatra.presentation.login.features.otp

import com.zaldatra.domain.model.OtpChannel

/**
 * Turns the OTP screen's held values into what the screen shows.
 */
object OtpVerificationUiStateMapper {
    /**
     * Verify needs a code and no request in flight. Resend opens once the countdown has run out
     * (null) and no resend is in flight; until then the timer shows the seconds left as m:ss.
     */
    fun map(
        otpCode: String,
        errorMessage: String?,
        resendCountdown: Int?,
        verificationState: OtpVerificationState,
        isLoading: Boolean,
    ) = TwoFactorAuthenticationUiState(
        enteredText = otpCode,
        errorText = errorMessage,
        isVerifyButtonEnabled = otpCode.isNotBlank() && !isLoading && verificationState != OtpVerificationState.Loading,
        verificationState = verificationState,
        resendButtonState = TwoFactorAuthenticationUiState.ResendButtonState(
            isEnabled = resendCountdown == null && !isLoading,
            timerText = resendCountdown?.let { "%d:%02d".format(it / 60, it % 60) }.orEmpty(),
        ),
    )
}

/** Whether the code goes by SMS, read as a property by the screen. */
val OtpChannel.isSMS: Boolean get() = isSMS()
