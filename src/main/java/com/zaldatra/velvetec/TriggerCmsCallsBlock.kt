/*
 * Passes the current jurisdiction, session id (empty if null) and user type to the monitor's
 * regulatory-info use case.
 */
package com.zaldatra.velvetec

internal class TriggerCmsCallsBlock(private val monitor: VelveTecMonitor) {
    suspend operator fun invoke() {
        val jurisdictionValue = monitor.userHandler.jurisdiction
        val sessionIdValue = monitor.sessionHandler.sessionId.orEmpty()
        val userTypeValue = monitor.userHandler.userType
        monitor.getRegulatoryInfoPerJurisdictionUseCase(jurisdictionValue, sessionIdValue, userTypeValue)
    }
}
