/*
 * Holds everything the verification screen renders: the entered code, error text, verify button
 * enablement, the verification state and the resend button's timer and pop-up flags.
 */
package com.zaldatra.presentation.login.features.otp

data class TwoFactorAuthenticationUiState(
    val enteredText: String = "",
    val errorText: String? = null,
    val isVerifyButtonEnabled: Boolean = false,
    val verificationState: OtpVerificationState = OtpVerificationState.Idle,
    val resendButtonState: ResendButtonState = ResendButtonState()
) {
    data class ResendButtonState(
        val isEnabled: Boolean = false,
        val timerText: String = "",
        val isResendPopUpVisible: Boolean = false
    ) {
        /**
         * Visibility follows only the pop-up flag, independent of isEnabled and timerText.
         */
        val isVisible: Boolean get() = isResendPopUpVisible
    }
}
