/*
 * Handles a session IP change by asking the backend to revoke the current session's geo lease. On
 * failure it only logs; on success it acknowledges the change to the client and requests fresh
 * geolocation from a UI-scope coroutine.
 */
package com.zaldatra.velvetec

import android.util.Log
import kotlinx.coroutines.launch

/**
 * Callback is called when session Ip-address changes.
 */
internal suspend fun VelveTecMonitor.onIpChanged() {
    Log.d("VelveTec", "POST revokeGeoLease API call to Backend")

    authValidateRepository.revokeGeoLease(
        sessionHandler.getSessionId() ?: ""
    ).eitherInContext(
        {
            Log.d("VelveTec", "Ignore revokeGeoLease API call error and retry")
        },
        {
            uiScope.launch {

                // A null client or a geolocation already in progress ends the coroutine without
                // acknowledging.
                if (velveTecClient?.isGeolocationInProgress == true) return@launch
                // The geo_ip_detect field is set only around the geo request call and is removed
                // right after that call returns.
                checkLocationAndHandleGeoAction(
                    action = {
                        Log.d("VelveTec", "IpChanged Success")
                        velveTecClient?.ackMyIpSuccess()
                        velveTecClient?.customFields?.put(
                            "geo_ip_detect",
                            "gc_ip_change_detect"
                        )
                        requestGeoFromSdkIfSessionActive()
                        velveTecClient?.customFields?.remove("geo_ip_detect")
                    }
                )
            }
        }
    )
}
