/*
 * Looks up the account's reality-check period through the account API on the IO dispatcher. It
 * then hands the resulting timeout, in milliseconds, to the session handler, which also supplies
 * the session id read first.
 */
package com.zaldatra.domain.usecases

import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.SessionHandler
import api.AccountAdministrationApi
import com.zaldatra.network.core.execute
import com.zaldatra.network.model.AccountDetailsRequest
import kotlinx.coroutines.withContext

class GetRealityCheckIntervalUseCase(
    private val accountAdministrationApi: AccountAdministrationApi,
    private val sessionHandler: SessionHandler,
    private val dispatchers: AppCoroutineDispatchers
) {

    // Yields null when there is no session, Unit otherwise
    suspend operator fun invoke() = withContext(dispatchers.io) {
        val sessionId = sessionHandler.getSessionId() ?: return@withContext null

        // A blank session id ends the call before any request and returns Unit, not the null given
        // for a missing id.
        if (sessionId.isBlank()) return@withContext Unit

        val result = execute {
            val request = AccountDetailsRequest(sessionId)
            accountAdministrationApi.account(request)
        }

        // A failed request posts nothing, so the session handler is left without any new timeout.
        if (result.isSuccess) {
            val accountDetails = result.success

            // Remaining seconds become milliseconds, e.g. 90 gives 90000. When the period or its
            // remaining value is absent, US-PA falls back to one hour and any other jurisdiction
            // yields null, which is still posted.
            val realityCheckMillis = accountDetails.realityCheckPeriod?.let {
                it.remaining?.let { it * 1000L }
            }
                ?: if (accountDetails.jurisdiction == JURISDICTION_US_PA) { JURISDICTION_US_PA_INTERVAL } else { null }

            sessionHandler.postRealityCheckTimeout(realityCheckMillis)
        }
        Unit
    }

    private companion object {
        const val JURISDICTION_US_PA = "US-PA"
        const val JURISDICTION_US_PA_INTERVAL = 3_600_000L // 1 hour in millis
    }
}
