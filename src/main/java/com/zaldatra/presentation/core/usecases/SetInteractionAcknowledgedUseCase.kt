/*
 * Marks an interaction as read on the server for the current session, then updates the session's
 * required interaction. It fetches the account details first, sends the read request with their
 * global id, and uses the reply's pending flag to choose the next step. A missing or blank session
 * id, or any failed call, ends it silently with no state change.
 */
package com.zaldatra.presentation.core.usecases

import api.AccountAdministrationApi
import api.InteractionsApi
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.usecases.CheckForSessionInteractionsUseCase
import com.zaldatra.network.core.execute
import com.zaldatra.network.model.AccountDetailsRequest
import com.zaldatra.network.model.InteractionsReadRequest

class SetInteractionAcknowledgedUseCase(
  private val interactionsApi: InteractionsApi,
  private val accountAdministrationApi: AccountAdministrationApi,
  private val checkForSessionInteractionsUseCase: CheckForSessionInteractionsUseCase,
  private val sessionHandler: SessionHandler
) {
  suspend operator fun invoke(interactionId: Int) {
    val sessionId = sessionHandler.sessionId ?: return
    if (sessionId.isBlank()) return

    // The read request needs the account's global id, so this lookup must succeed before it can be
    // sent.
    val accountDetailsResponse = execute {
      accountAdministrationApi.account(
        AccountDetailsRequest(
          sessionId
        )
      )
    }
    if (!accountDetailsResponse.isSuccess) return

    val accountDetails = accountDetailsResponse.success

    val response = execute {
      interactionsApi.interactionsRead(
        body =
          InteractionsReadRequest(
            interactionId = interactionId,
            sessionId = sessionId,
            globalId = accountDetails.globalId
          )
      )
    }

    if (!response.isSuccess) return

    val responseBody = response.success

    // Another interaction is still pending: look it up again, otherwise clear the required one
    if (responseBody.interactionPending) {
      // The check reuses the same session id and global id that were sent in the read request.
      checkForSessionInteractionsUseCase(sessionId, accountDetails.globalId)
    } else {
      sessionHandler.postRequiredInteraction(null)
    }
  }
}
