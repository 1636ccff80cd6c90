/*
 * Reports a failed IP lookup as Unavailable on troubleshooter events, suspending the caller while
 * emit waits.
 */
package com.zaldatra.velvetec

import com.zaldatra.velvetec.VelveTecMonitor.TroubleshooterState

/**
 * IP lookup failure → troubleshooter Unavailable.
 */
internal suspend fun emitUnavailableOnMyIpFailure(monitor: VelveTecMonitor) {
    monitor.troubleshooterEvents.emit(TroubleshooterState.Unavailable)
}
