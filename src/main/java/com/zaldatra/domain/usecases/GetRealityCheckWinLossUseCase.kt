/*
 * Fetches win and loss totals for the current session from the reality-check repository on the IO
 * dispatcher. It posts them to the session handler along with the handler's reality-check time and
 * the dialog flag. The displayed counter is bumped only after a successful fetch, and only when
 * the caller asks for the dialog.
 */
package com.zaldatra.domain.usecases

import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.data.RealityCheckRepository
import com.zaldatra.domain.model.RealityCheckData
import kotlinx.coroutines.withContext

class GetRealityCheckWinLossUseCase(
    private val sessionHandler: SessionHandler,
    private val realityCheckRepository: RealityCheckRepository,
    private val dispatchers: AppCoroutineDispatchers
) {

    // Yields null when there is no session, Unit otherwise
    suspend operator fun invoke(shouldShowDialog: Boolean) = withContext(dispatchers.io) {

        val sessionId = sessionHandler.getSessionId() ?: return@withContext null

        // A blank session id skips the repository call and returns Unit, unlike a missing id,
        // which returns null.
        if (sessionId.isBlank()) return@withContext Unit

        val realityCheckResult = realityCheckRepository.getRealityCheckWinLoss(sessionId)

        // The first lambda receives a failed result and does nothing, so neither the counter nor
        // the posted data changes.
        realityCheckResult.eitherInContext(
            {
                // failures are ignored
            },
            {
                // increment reality counter for this INTERVAL
                if (shouldShowDialog) sessionHandler.incrementRealityCheckDisplayedCounter()

                // A success without a session object still increments the counter but posts no
                // data. The reality-check time is passed as text through toString.
                it.session?.let { realityCheckSession ->

                    val realityCheckSeconds = sessionHandler.getRealityCheckTime().toString()

                    sessionHandler.postRealityCheckData(
                        RealityCheckData(
                            realityCheckSession.win,
                            realityCheckSession.loss,
                            realityCheckSeconds,
                            shouldShowDialog
                        )
                    )
                }
            }
        )
        Unit
    }
}
