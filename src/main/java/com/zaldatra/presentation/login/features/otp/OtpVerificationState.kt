/*
 * Lists the states of OTP verification; only the error state carries data, an error type holding a
 * numeric code.
 */
package com.zaldatra.presentation.login.features.otp

sealed interface OtpVerificationState {
    object Idle : OtpVerificationState
    object Loading : OtpVerificationState
    object Verified : OtpVerificationState
    object Resending : OtpVerificationState
    object Submitting : OtpVerificationState
    class OtpVerificationError(val errorType: OtpErrorType) : OtpVerificationState {
        enum class OtpErrorType(val errorCode: Int) {
            /**
             * Other holds -1, distinct from the two positive codes.
             */
            InvalidOtpCode(202), LoginTokenExpired(253), Other(-1)
        }
    }
}
