/*
 * Handles a successful geo-package post: schedules the next geo check from validUntil, starts
 * regulatory calls in the background and resets geolocation state.
 */
package com.zaldatra.velvetec

import android.util.Log
import com.zaldatra.domain.usecases.GeoLocationState
import com.zaldatra.network.model.GeoPackageResponse
import kotlinx.coroutines.launch

internal class GeoPackageResponseHandler(private val monitor: VelveTecMonitor): ((GeoPackageResponse) -> Unit) {
    override fun invoke(response: GeoPackageResponse) {
        response.validUntil.let {
            monitor.triggerDelayedGeoCheck(monitor.dateCalculationHelper.calculateTimeLeft(it))
        }
        // Not awaited, so the state reset below doesn't wait for these calls.
        monitor.ioScope.launch { TriggerCmsCallsBlock(monitor).invoke() }
        monitor.updateGeoStateUseCase.updateGeoLocationState(GeoLocationState.Default)
        Log.d("VelveTec", "SUCCESS response for POST geo-pack api call")
    }
}
