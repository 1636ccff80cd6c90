/*
 * Compares the session response's jurisdiction with the stored one and picks one of two paths.
 */
package com.zaldatra.velvetec

import android.util.Log
import com.zaldatra.network.model.CreateSessionResponse
import kotlinx.coroutines.launch

internal class OnJurisdictionChangeHandler(private val monitor: VelveTecMonitor) {
    suspend operator fun invoke(response: CreateSessionResponse) {
        val newJurisdiction = response.jurisdiction
        val kbaRequired = response.kbaRequired
        monitor.userHandler.apply {
            if (this.jurisdiction != newJurisdiction) {
                Log.d("VelveTec", "Response success jurisdiction change:  $newJurisdiction")
                // A changed jurisdiction resets the retry count to 10 before storing the new
                // value.
                monitor.retryCount = 10
                updateJurisdiction(newJurisdiction)
                // Launched on the IO scope without waiting; it receives kbaRequired from the same
                // response.
                monitor.ioScope.launch { monitor.handleJurisdictionChangeOrCallAuthAgain(kbaRequired) }
            } else {
                Log.d("VelveTec", "jurisdiction change - Check auth/validate again")
                monitor.onJurisdictionChange()
            }
        }
    }
}
