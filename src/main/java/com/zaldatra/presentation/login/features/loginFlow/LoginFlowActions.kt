/*
 * Groups as one value the callbacks the login flow invokes: close, sign-up, KYC with a flag,
 * contact, password reset, disclosure, location permission query, and biometric start taking two
 * callbacks.
 */
package com.zaldatra.presentation.login.features.loginFlow

import com.zaldatra.domain.core.LocationHandler

data class LoginFlowActions(
    val onClose: () -> Unit,
    val onGoSignUp: () -> Unit,
    val onKyc: (Boolean) -> Unit,
    val onContactUs: () -> Unit,
    val openForgottenPassword: () -> Unit,
    val startBiometric: (() -> Unit, () -> Unit) -> Unit,
    val onProminentDisclosure: () -> Unit,
    val getLocationPermissionState: () -> LocationHandler.LocationPermissionState
)
