/*
 * Adapts a failure callback by passing each failure to the monitor's handleFailure.
 */
package com.zaldatra.velvetec

import com.zaldatra.network.core.FailureType

internal class VelveTecFailureHandler(private val monitor: VelveTecMonitor): ((FailureType) -> Unit) {
    override fun invoke(failure: FailureType) {
        monitor.handleFailure(failure)
    }
}
