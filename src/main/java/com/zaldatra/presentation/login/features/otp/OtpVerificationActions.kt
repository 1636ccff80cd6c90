/*
 * Groups the OTP screen's callbacks into one value; the resend callback receives a string and an
 * OtpChannel.
 */
package com.zaldatra.presentation.login.features.otp

import com.zaldatra.domain.model.OtpChannel

data class OtpVerificationActions(
    val onClose: () -> Unit,
    val onSupport: () -> Unit,
    val onStartKycVerification: () -> Unit,
    val onStartKbaVerification: () -> Unit,
    val onResendCode: (String, OtpChannel) -> Unit,
)
