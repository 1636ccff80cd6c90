/*
 * Groups the login screen's navigation, KYC, biometric, OTP and location-permission callbacks into
 * one data class so they can be handed over together.
 */
package com.zaldatra.presentation.login.customViews

import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.domain.model.OtpChannel
import com.zaldatra.presentation.login.domain.UserLoginPreferences

data class LoginScreenActions(
    val onClose: () -> Unit,
    val onGoSignUp: () -> Unit,
    val onKyc: (isFromLogin: Boolean) -> Unit,
    val openForgottenPassword: () -> Unit,
    val onContactUs: () -> Unit,
    val startBiometric: (onSuccess: () -> Unit, onError: () -> Unit) -> Unit,
    val onShowOtp: (String, OtpChannel, UserLoginPreferences) -> Unit,
    val onProminentDisclosure:  () -> Unit,
    val getLocationPermissionState: () -> LocationHandler.LocationPermissionState
)
