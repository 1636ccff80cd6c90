/*
 * Reports a failed geolocation by emitting Unavailable to troubleshooter events; unlike tryEmit,
 * emit may suspend the caller.
 */
package com.zaldatra.velvetec

import com.zaldatra.velvetec.VelveTecMonitor.TroubleshooterState

/** Geolocation failed → Unavailable. */
internal suspend fun emitUnavailableOnGeolocationFailed(monitor: VelveTecMonitor) {
    monitor.troubleshooterEvents.emit(TroubleshooterState.Unavailable)
}
