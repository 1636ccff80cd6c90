/*
 * Waits the given milliseconds, then asks the monitor for new geolocation if its session is
 * active.
 */
package com.zaldatra.velvetec

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class DelayedGeoCheckBlock(
    private val timePeriod: Long,
    private val monitor: VelveTecMonitor
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) {
            return
        }
        // Cancelling the job during this wait ends it before the request.
        delay(timePeriod)
        Log.d("VelveTec", "Waiting time is done - do next geo check from Recurring geo checks")
        monitor.requestGeoFromSdkIfSessionActive()
    }
}
