/*
 * Builds the OTP screen from fixed sample inputs: an OtpChannel made from "EMAIL", an empty list
 * and two nulls, an empty login token and no-op actions. The view model still comes from the
 * default hiltViewModel().
 */
package com.zaldatra.presentation.login.features.otp

import androidx.compose.runtime.Composable
import com.zaldatra.domain.model.OtpChannel
import com.zaldatra.presentation.login.domain.UserLoginPreferences

@Composable
fun PreviewOtpVerificationScreen() =
    OtpVerificationScreen(
        otpChannel = OtpChannel("EMAIL", emptyList(), null, null),
        userLoginPreferences = UserLoginPreferences(username = "username", shouldRememberUsername = true, shouldUseBiometrics = true),
        navigateToLoginScreen = {},
        otpVerificationActions = OtpVerificationActions(
            onClose = { },
            onSupport = { },
            onResendCode = { _, _ -> },
            onStartKycVerification = { },
            onStartKbaVerification = { }
        ),
        loginToken = ""
    )
