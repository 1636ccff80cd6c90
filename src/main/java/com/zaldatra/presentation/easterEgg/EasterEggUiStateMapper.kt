/*
 * Holds the sources the easter-egg screen reads from, plus two mutable flows that
 * EasterEggViewModel fills after startup and then combines into its UI state.
 */
package com.zaldatra.presentation.easterEgg

import appstate.AppState
import biometrics.AreBiometricsAvailableOnDevice
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.network.core.Environment
import com.zaldatra.presentation.easterEgg.data.EasterEggDataStore
import kotlinx.coroutines.flow.MutableStateFlow

class EasterEggUiStateMapper(
    val environment: Environment,
    val userHandler: UserHandler,
    val areBiometricsAvailableOnDevice: AreBiometricsAvailableOnDevice,
    val appState: AppState,
    val locationHandler: LocationHandler,
    val easterEggDataStore: EasterEggDataStore,
) {
    /**
     * Starts as "" and false rather than null, so combine gets a value at once.
     */
    val gatewayName = MutableStateFlow<String?>("")
    val biometricsEnabled = MutableStateFlow<Boolean?>(false)
}
