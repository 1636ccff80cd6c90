/*
 * Posts a geo package with the current session and jurisdiction, routing failure and success to
 * their handlers.
 */
package com.zaldatra.velvetec

import android.util.Log

internal class PostGeoPackageBlock(
    private val monitor: VelveTecMonitor,
    private val geoPackage: String?
) {
    suspend operator fun invoke() {
        Log.e("VelveTec", "POST geo-pack API call")
        // A null package or session id is sent as an empty string.
        monitor.velveTecRepository.postGeoPackage(
            geoPackage = geoPackage.orEmpty(),
            sessionId = monitor.sessionHandler.sessionId.orEmpty(),
            jurisdiction = monitor.userHandler.jurisdiction
        ).either(VelveTecFailureHandler(monitor), GeoPackageResponseHandler(monitor))
    }
}
