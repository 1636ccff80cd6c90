/*
 * Bundles the callbacks SignUpScreen forwards to for location disclosure, permission lookup,
 * closing, login, home and deposit.
 */
package com.zaldatra.presentation.login

import com.zaldatra.domain.core.LocationHandler

data class SignUpScreenActions(
    val onProminentDisclosure: () -> Unit,
    val locationPermissionState: () -> LocationHandler.LocationPermissionState?,
    val onClose: () -> Unit,
    val startLoginFlow: () -> Unit,
    val navigateHome: () -> Unit,
    val onOpenDeposit: () -> Unit
)
