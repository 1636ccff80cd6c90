/*
 * Fetches a session's pending interaction from the interactions API and, on success, posts it to
 * the shared SessionHandler. One entry takes a create-session response and calls the API only when
 * that response flags a pending interaction; the other takes a session id and an Int id widened to
 * Long. Failed calls are dropped silently.
 */
package com.zaldatra.domain.usecases

import api.InteractionsApi
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.network.core.execute
import com.zaldatra.network.model.CreateSessionResponse
import com.zaldatra.network.model.InteractionsGetRequest
import javax.inject.Inject

class CheckForSessionInteractionsUseCase @Inject constructor(
  private val sessionHandler: SessionHandler,
  private val interactionsApi: InteractionsApi,
) {

  /**
   * Returns Unit either way; nothing is requested when interactionPending is false.
   */
  suspend operator fun invoke(response: CreateSessionResponse) = response.run {
    if (interactionPending) {
      makeApiCheckAndDisplayInteraction(sessionid, userid)
    }
  }

  /** Looks up the session's pending interaction again, as after an acknowledged one. */
  suspend operator fun invoke(sessionId: String, globalId: Int) = makeApiCheckAndDisplayInteraction(sessionId, globalId.toLong())

  private suspend fun makeApiCheckAndDisplayInteraction(sessionId: String, userId: Long) {
    val result = execute { interactionsApi.getInteractions(InteractionsGetRequest(sessionId, userId)) }
    result.either(
      {},
      {
        sessionHandler.postRequiredInteraction(result.success.interaction)
      }
    )
  }
}
