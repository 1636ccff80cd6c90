/*
 * Groups the main screen's callbacks into one value, so the screen can trigger actions implemented
 * elsewhere.
 */
package com.zaldatra.presentation.core

import com.zaldatra.domain.core.LocationHandler

/**
 * startBiometric reports its outcome through the success or failure callback passed in, while
 * getLocationPermissionState returns its state directly.
 */
data class MainScreenViewActions(
    val startBiometric: (success: () -> Unit, failure: () -> Unit) -> Unit,
    val changeEnvironmentRestart: () -> Unit,
    val getLocationPermissionState: () -> LocationHandler.LocationPermissionState,
    val onProminentDisclosure: () -> Unit,
    val onChangeEnabledScreenRotation: (enabled: Boolean) -> Unit,
    val onCloseApp: () -> Unit
)
