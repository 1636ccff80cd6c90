/*
 * Translates a VelveTecError into a geo state update and a troubleshooter event. Only the first
 * matching case runs, in this order: jurisdiction switch, first buffer-zone entry, repeated
 * buffer-zone error, then any other error, which is sorted by errorType.
 */
package com.zaldatra.velvetec

import com.zaldatra.domain.usecases.GeoLocationState
import com.zaldatra.velvetec.VelveTecMonitor.TroubleshooterState

import com.zaldatra.network.core.FailureType

/**
 * Map VelveTec error signals into domain state + troubleshooter events.
 */
internal suspend fun handleVelveTecError(
    monitor: VelveTecMonitor,
    failure: FailureType.VelveTecError,
) {
    // Branch order matters: a failure with both jurisdictionSwitch and bufferZone set takes only
    // the jurisdiction branch.
    when {
        // 1) Jurisdiction switch
        failure.jurisdictionSwitch -> {
            monitor.updateGeoStateUseCase.updateGeoLocationState(GeoLocationState.NotGeoLocated)
            monitor.onJurisdictionChange()
        }

        // 2) First time entering buffer zone
        failure.bufferZone && monitor.updateGeoStateUseCase.geoStateFlow.value != GeoLocationState.BufferingZone -> {
            // The state is set before the emit, so a buffer-zone error that arrives meanwhile
            // takes branch 3 and does not emit the error again.
            monitor.updateGeoStateUseCase.updateGeoLocationState(GeoLocationState.BufferingZone)
            monitor.troubleshooterEvents.emit(
                TroubleshooterState.TroubleshooterGeoError(failure.error)
            )
            // Schedules another geo check with 30_000 as its argument; branch 3 keeps rescheduling
            // while the state stays BufferingZone.
            monitor.triggerDelayedGeoCheck(30_000)
        }

        // 3) Already in buffer zone → keep checking
        failure.bufferZone && monitor.updateGeoStateUseCase.geoStateFlow.value == GeoLocationState.BufferingZone -> {
            monitor.triggerDelayedGeoCheck(30_000)
        }

        // 4) Other errors
        else -> {
            monitor.updateGeoStateUseCase.updateGeoLocationState(GeoLocationState.NotGeoLocated)
            // errorType is compared exactly: any value other than "general" or "boundary" yields
            // Unavailable.
            when (failure.errorType) {
                "general" -> monitor.troubleshooterEvents.emit(
                    TroubleshooterState.TroubleshooterGeoError(failure.error)
                )

                "boundary" -> monitor.troubleshooterEvents.emit(TroubleshooterState.Cleared)
                else -> monitor.troubleshooterEvents.emit(TroubleshooterState.Unavailable)
            }
        }
    }
}
