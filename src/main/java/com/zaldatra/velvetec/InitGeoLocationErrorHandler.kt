/*
 * Zero-argument callback holding a monitor and a client exception; invoking it hands that
 * exception to the monitor's handleSdkException.
 */
package com.zaldatra.velvetec

import com.velvetec.client.VelveTecClientException

internal class InitGeoLocationErrorHandler(
    private val monitor: VelveTecMonitor,
    private val error: VelveTecClientException
) : () -> Unit {
    override fun invoke() {
        with(monitor) {
            handleSdkException(error)
        }
    }
}
