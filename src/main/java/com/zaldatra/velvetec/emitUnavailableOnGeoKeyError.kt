package com.zaldatra.velvetec

import com.zaldatra.velvetec.VelveTecMonitor.TroubleshooterState

/**
 * Geo-key repository returned an error → treat as troubleshooting unavailable.
 */
internal suspend fun emitUnavailableOnGeoKeyError(monitor: VelveTecMonitor) {
    // The error itself is not inspected; any key error yields Unavailable.
    monitor.troubleshooterEvents.emit(TroubleshooterState.Unavailable)
}
