/*
 * Sends a read receipt for a message in the current session and, once the server accepts it, posts
 * that message to the session handler as the required message; a missing or blank session id stops
 * it early.
 */
package com.zaldatra.presentation.core.usecases

import api.MessagesApi
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.model.Message
import com.zaldatra.network.core.execute
import com.zaldatra.network.model.MessagesReadRequest
import util.EitherUtils

class SetMessageAcknowledgedUseCase(
  private val messagesApi: MessagesApi,
  private val sessionHandler: SessionHandler
) {
  suspend operator fun invoke(message: Message) {
    val sessionId = sessionHandler.sessionId ?: return
    if (sessionId.isBlank()) return

    val messageResponse =
      execute { messagesApi.messagesRead(body = MessagesReadRequest(sessionId, message.id)) }

    if (EitherUtils.isError(messageResponse)) return
    val messageResponseBody = messageResponse.success

    // A successful result still counts as a refusal when its body type is "error", and then
    // nothing is posted.
    if (messageResponseBody.type == "error") return

    sessionHandler.postRequiredMessage(message)
  }
}
