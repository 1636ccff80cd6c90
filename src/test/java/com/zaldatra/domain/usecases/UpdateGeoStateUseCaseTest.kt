/*
 * Runs UpdateGeoStateUseCase with all four dispatchers on Dispatchers.Main, which Robolectric runs
 * on its paused main looper, so idleFor moves the clock and decides when a delayed state reaches
 * geoStateFlow.
 */
package com.zaldatra.domain.usecases

import android.os.Looper
import com.zaldatra.domain.core.AppCoroutineDispatchers
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateGeoStateUseCaseTest {

    @Test
    fun delayedStatesComeAfterThreeSecondsAndALaterStateWins() {
        val main = Dispatchers.Main
        val useCase = UpdateGeoStateUseCase(AppCoroutineDispatchers(main, main, main, main))

        useCase.updateGeoLocationState(GeoLocationState.NotGeoLocated)
        // 2999 ms is one short of the three-second delay: the flow still holds Default, and one
        // more millisecond publishes the state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999))
        assertEquals(GeoLocationState.Default, useCase.geoStateFlow.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(GeoLocationState.NotGeoLocated, useCase.geoStateFlow.value)

        // connection back, then lost again before the delayed "connected" is shown
        useCase.updateGeoLocationState(GeoLocationState.NetworkConnected)
        useCase.updateGeoLocationState(GeoLocationState.NetworkUnavailable)
        // Three seconds after both calls, only the later state is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(GeoLocationState.NetworkUnavailable, useCase.geoStateFlow.value)
    }
}
