/*
 * Persists the license response under the current jurisdiction, then starts geolocation with its
 * key plus the user and session ids.
 */
package com.zaldatra.velvetec

import android.util.Log

import com.zaldatra.network.model.GeoKeyResponse

/**
 * Saves the new license key, then starts geolocation with it.
 */
internal suspend fun storeGeoKeyAndInit(
    monitor: VelveTecMonitor,
    response: GeoKeyResponse,
) {
    Log.d("VelveTec", "KEY $response")
    val jurisdiction = monitor.userHandler.jurisdiction
    monitor.velveTecRepository.dataStore.saveLicense(response, jurisdiction)
    val key = response.key
    // A missing user or session id is passed as an empty string rather than stopping init.
    val userId = monitor.userHandler.userId ?: ""
    val sessionId = monitor.sessionHandler.sessionId ?: ""
    monitor.initGeoLocation(key, userId, sessionId)
}
