/*
 * Defines the colored floating alerts for geolocation and network status and maps each domain
 * GeoLocationState onto the alert of the same name. Each alert pairs a color with string resource
 * ids for a title and body text, and 0 is used where no title or text resource is given.
 */
package com.zaldatra.presentation.core.domain

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

import com.jackpocket.casino.R
import com.zaldatra.domain.usecases.GeoLocationState
import com.zaldatra.ui.core.green21AA2E
import com.zaldatra.ui.core.redAlert

enum class FloatingAlertState(
    val alertColor: Color,
    @StringRes val titleId: Int,
    @StringRes val textId: Int,
) {
    /**
     * Default has a transparent color and no title or text resource.
     */
    Default(
        alertColor = Color.Transparent,
        (0),
        (0)
    ),
    BufferingZone(
        alertColor = redAlert,
        (0),
        R.string.Geo_Alert_buffering_zone_text
    ),
    NotGeoLocated(
        alertColor = redAlert,
        (0),
        R.string.Geo_Alert_not_geo_located_text
    ),
    NetworkConnected(
        alertColor = green21AA2E,
        R.string.network_available_title,
        R.string.you_are_now_connected
    ),
    NetworkUnavailable(
        alertColor = redAlert,
        R.string.network_unavailable_title,
        R.string.please_check_your_network_connection
    ),
}

/**
 * The when is used as an expression with no else branch, so it must cover every GeoLocationState,
 * and adding a new state fails compilation here until it is mapped.
 */
fun mapGeoLocationState(geoLocationState: GeoLocationState) = when(geoLocationState) {
    GeoLocationState.Default -> FloatingAlertState.Default
    GeoLocationState.NotGeoLocated -> FloatingAlertState.NotGeoLocated
    GeoLocationState.BufferingZone -> FloatingAlertState.BufferingZone
    GeoLocationState.NetworkConnected -> FloatingAlertState.NetworkConnected
    GeoLocationState.NetworkUnavailable -> FloatingAlertState.NetworkUnavailable
}
