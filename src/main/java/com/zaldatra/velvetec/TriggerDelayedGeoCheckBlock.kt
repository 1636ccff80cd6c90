/*
 * Starts a delayed geo check on the UI scope, keeping its job on the monitor.
 */
package com.zaldatra.velvetec

import android.util.Log
import kotlinx.coroutines.launch

internal class TriggerDelayedGeoCheckBlock(private val timePeriod: Long, private val monitor: VelveTecMonitor): () -> Unit {
    override fun invoke() {
        Log.w("VelveTec", "Triggering delayed geo check, delay: $timePeriod")
        // Cancels any earlier job; one still in its wait then never makes its request.
        monitor.geoCheckJob?.cancel()
        monitor.geoCheckJob = monitor.uiScope.launch {
            DelayedGeoCheckBlock(timePeriod, monitor).invoke(this)
        }
    }
}
