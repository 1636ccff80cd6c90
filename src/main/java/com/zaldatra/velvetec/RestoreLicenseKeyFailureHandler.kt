package com.zaldatra.velvetec

import android.util.Log

import com.zaldatra.velvetec.VelveTecMonitor.TroubleshooterState
import com.zaldatra.network.core.FailureType

/**
 * Restore-license failure after 608 → troubleshooter Unavailable.
 */
internal class RestoreLicenseKeyFailureHandler(
    private val monitor: VelveTecMonitor,
) : (FailureType) -> Boolean {
    override fun invoke(failure: FailureType): Boolean {
        Log.e("VelveTec", "Geo error on restore license key after 608 ")
        // tryEmit never suspends; returns false only when the flow's buffer is still full.
        return monitor.troubleshooterEvents.tryEmit(TroubleshooterState.Unavailable)
    }
}
