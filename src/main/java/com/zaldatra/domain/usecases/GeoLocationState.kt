/*
 * Five values naming geolocation and network states, starting from Default.
 */
package com.zaldatra.domain.usecases

enum class GeoLocationState {
    Default,
    BufferingZone,
    NotGeoLocated,
    NetworkConnected,
    NetworkUnavailable

}
