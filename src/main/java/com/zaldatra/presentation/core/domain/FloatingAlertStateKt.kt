@file:JvmName("FloatingAlertStateKt")

package com.zaldatra.presentation.core.domain

import com.zaldatra.domain.usecases.GeoLocationState

/**
 * This `when` has no else branch, so every new GeoLocationState must be mapped here before the
 * code compiles.
 */
fun mapGeoLocationState(geoLocationState: GeoLocationState) = when(geoLocationState) {
    GeoLocationState.Default -> FloatingAlertState.Default
    GeoLocationState.NotGeoLocated -> FloatingAlertState.NotGeoLocated
    GeoLocationState.BufferingZone -> FloatingAlertState.BufferingZone
    GeoLocationState.NetworkConnected -> FloatingAlertState.NetworkConnected
    GeoLocationState.NetworkUnavailable -> FloatingAlertState.NetworkUnavailable
}
