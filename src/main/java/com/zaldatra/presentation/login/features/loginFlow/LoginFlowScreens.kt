/*
 * Switches between the login screen and the OTP verification screen according to the step in
 * LoginFlowViewModel's state. The login screen enters the OTP step through the view model's
 * showOtp. Closing, KYC, KBA and the back-to-login callback each call resetStep first, so the flow
 * shows the login screen again when it is next drawn. Navigation outside the flow is passed up
 * through the caller's LoginFlowActions.
 */
package com.zaldatra.presentation.login.features.loginFlow

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.presentation.login.customViews.LoginScreen
import com.zaldatra.presentation.login.customViews.LoginScreenActions
import com.zaldatra.presentation.login.features.otp.OtpVerificationActions
import com.zaldatra.presentation.login.features.otp.OtpVerificationScreen

@Composable
fun LoginFlowScreens(
    viewModel: LoginFlowViewModel = viewModel(),
    locationHandler: LocationHandler,
    loginFlowActions: LoginFlowActions,
    showResetPasswordToast: Boolean = false
) {
    // Lambdas below read state.value when they run, so they see the state current at call time,
    // not at composition.
    val state = viewModel.state.collectAsState()

    // The fade is keyed on step alone. A resend calls showOtp and stays on the OTP step, so it
    // updates the screen without a fade.
    Crossfade(
        targetState = state.value.step
    ) {
        when (it) {
            LoginFlowState.Step.InitialStep -> {
                LoginScreen(
                    loginScreenActions = LoginScreenActions(
                        onClose = loginFlowActions.onClose,
                        onGoSignUp = loginFlowActions.onGoSignUp,
                        onKyc = loginFlowActions.onKyc,
                        openForgottenPassword = loginFlowActions.openForgottenPassword,
                        onContactUs = loginFlowActions.onContactUs,
                        startBiometric = loginFlowActions.startBiometric,
                        onShowOtp = viewModel::showOtp,
                        onProminentDisclosure = loginFlowActions.onProminentDisclosure, getLocationPermissionState = loginFlowActions.getLocationPermissionState
                    ),
                    locationHandler = locationHandler,
                    showResetPasswordToast = showResetPasswordToast
                )
            }
            is LoginFlowState.Step.OtpStep -> {
                // The OTP screen needs all three values. If any of them is null, the OTP step
                // draws nothing. showOtp sets all three together.
                if (state.value.loginToken != null && state.value.otpChannel != null && state.value.userLoginPreferences != null) {
                    // onKyc gets false for KYC and true for KBA. A resend passes the new token and
                    // channel with the stored preferences back into showOtp, which replaces the
                    // whole state.
                    OtpVerificationScreen(
                        loginToken = state.value.loginToken!!,
                        otpChannel = state.value.otpChannel!!,
                        userLoginPreferences = state.value.userLoginPreferences!!,
                        navigateToLoginScreen = {
                            viewModel.resetStep()
                        },
                        otpVerificationActions = OtpVerificationActions(
                            onClose = {
                                viewModel.resetStep()
                                loginFlowActions.onClose()
                            },
                            onSupport = remember(loginFlowActions) {
                                {
                                    // remember keyed on loginFlowActions keeps the same support
                                    // lambda across recompositions until a different actions
                                    // object arrives.
                                    loginFlowActions.onContactUs()
                                }
                            },
                            onStartKycVerification = {
                                viewModel.resetStep()
                                loginFlowActions.onKyc(false)
                            },
                            onStartKbaVerification = {
                                viewModel.resetStep()
                                loginFlowActions.onKyc(true)
                            },
                            onResendCode = { loginToken, otpChannel ->
                                viewModel.showOtp(
                                    loginToken,
                                    otpChannel,
                                    state.value.userLoginPreferences!!
                                )
                            },
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
