/*
 * Adapts a failure callback into a Job: whatever the FailureType, it logs and emits Unavailable to
 * troubleshooter events.
 */
package com.zaldatra.velvetec

import android.util.Log

import com.zaldatra.network.core.FailureType

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Get-new-key failure → troubleshooting unavailable. */
internal class GetNewGeoLocationKeyFailureHandler(
    private val monitor: VelveTecMonitor,
) : (FailureType) -> Job {
    override fun invoke(failure: FailureType): Job {
        Log.d("VelveTec", "Geo error on get geo comply key")
        // The emit runs on the monitor's UI scope, so this returns at once and the caller can join
        // or cancel the Job.
        return monitor.uiScope.launch { emitUnavailableOnGeoKeyError(monitor) }
    }
}
