package com.zaldatra.velvetec

import android.util.Log
import com.velvetec.client.VelveTecClientException

internal class RequestGeoFromSdkBlock(private val monitor: VelveTecMonitor): () -> Unit {
    override fun invoke() {
        try {
            Log.d("VelveTec", "GET geo pack FROM SDK ${Thread.currentThread()}")
            // This does nothing when the client is null. Only VelveTecClientException is caught;
            // other exceptions reach the caller.
            monitor.velveTecClient?.requestGeolocation()
            Log.d("VelveTec", "GET geo pack FROM SDK - finished")
        } catch (sdkException: VelveTecClientException) {
            monitor.handleSdkException(sdkException)
        }
    }
}
