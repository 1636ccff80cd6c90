package com.zaldatra.domain.usecases

import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Singleton

@Singleton
class UpdateGeoStateUseCase(
    private val dispatchers: AppCoroutineDispatchers
) {

    private val geoState = MutableStateFlow<GeoLocationState>(GeoLocationState.Default)
    val geoStateFlow: StateFlow<GeoLocationState> = geoState.asStateFlow()
    private var pendingUpdate: Job? = null

    fun updateGeoLocationState(geoLocationState: GeoLocationState) {
        // NetworkConnected, NotGeoLocated and BufferingZone are published after 3000 ms; any other
        // state is published without delay.
        val delayInvoke = when (geoLocationState) {
            GeoLocationState.NetworkConnected,
            GeoLocationState.NotGeoLocated,
            GeoLocationState.BufferingZone -> Constants.THREE_SECONDS

            else -> 0L
        }

        // Every call launches its own coroutine, so the flow is always written on dispatchers.ui.
        // A newer state cancels a delayed one still pending, so the last state given is kept.
        pendingUpdate?.cancel()
        pendingUpdate = CoroutineScope(dispatchers.ui).launch {
            delay(delayInvoke)
            geoState.value = geoLocationState
        }
    }
}
