/*
 * Watches internet connectivity over Wi-Fi or cellular and forwards each connect or loss event as
 * a GeoLocationState through UpdateGeoStateUseCase. Nothing is monitored until
 * configureNetworkRequest runs; it builds the request, registers the callback with requestNetwork,
 * and then checks for a missing active network. The isFirstLaunch flag is shared by that startup
 * check and the callback. With no active network at start, NetworkUnavailable is posted at once
 * and the flag is cleared. Otherwise the flag stays set, so the first callback event is dropped
 * and only later changes are forwarded.
 */
package com.zaldatra.domain.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.zaldatra.domain.usecases.GeoLocationState
import com.zaldatra.domain.usecases.UpdateGeoStateUseCase

class NetworkMonitorHandler(
    val context: Context,
    val updateGeoStateUseCase: UpdateGeoStateUseCase
) {
    private var isFirstLaunch = true
    fun configureNetworkRequest() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(
                NetworkCapabilities.TRANSPORT_WIFI
            ).addTransportType(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ).build()

        createConnectivityManager(request, context)
    }

    /**
     * Created when the handler is built, so it already exists when configureNetworkRequest
     * registers it.
     */
    private val networkRequestCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) { /* unused */}

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            networkHandle(GeoLocationState.NetworkConnected)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            networkHandle(GeoLocationState.NetworkUnavailable)
        }
    }

    /**
     * Runs only while isFirstLaunch is still set, so at most one startup NetworkUnavailable is
     * posted; clearing the flag means the next callback event is forwarded rather than swallowed.
     */
    private fun checkIsFirstLaunchNetworkUnavailable(connectivityManager: ConnectivityManager) {
        if (connectivityManager.activeNetwork == null && isFirstLaunch) {
            updateGeoStateUseCase.updateGeoLocationState(GeoLocationState.NetworkUnavailable)
            isFirstLaunch = false
        }
    }

    private fun createConnectivityManager(networkRequest: NetworkRequest, context: Context) {
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.requestNetwork(
            networkRequest, networkRequestCallback
        )
        // Runs after registration, and once it clears the flag, any callback that arrives later
        // reports normally.
        checkIsFirstLaunchNetworkUnavailable(connectivityManager)
    }

    private fun networkHandle (geoLocationState: GeoLocationState) {
        // The first event after start usually repeats the connection state that already exists, so
        // it is consumed to clear the flag without posting an update.
        if (isFirstLaunch) {
            isFirstLaunch = false
            return
        }
        updateGeoStateUseCase.updateGeoLocationState(geoLocationState)
    }
}
