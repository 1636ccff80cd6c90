/*
 * Fetches each message id listed in a create-session response, one request at a time, and posts
 * the new ones to the SessionHandler. A message is skipped when its request fails, when the body
 * is null or has type "error", or when an entry with the same id is already in
 * sessionHandler.messages.
 */
package com.zaldatra.domain.usecases

import api.MessagesApi
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.model.Message
import com.zaldatra.network.core.execute
import com.zaldatra.network.model.CreateSessionResponse
import com.zaldatra.network.model.MessagesGetRequest
import javax.inject.Inject

class CheckForSessionMessagesUseCase @Inject constructor(
  private val messagesApi: MessagesApi,
  private val sessionHandler: SessionHandler
) {

  suspend operator fun invoke(response: CreateSessionResponse) {
    // A null list means no messages, so it returns without any request.
    val messageIds = response.messages ?: return
    for (messageId in messageIds) {
      val messenger = execute {
        messagesApi.getMessage(MessagesGetRequest(response.sessionid, messageId))
      }
      if (messenger.isSuccess) {
        val message = messenger.success
        if (message != null && message.type != "error") {
          val isAlreadyNotified = sessionHandler.messages.value.any {
            it.id == messageId
          }
          if (!isAlreadyNotified) {
            sessionHandler.postRequiredMessage(
              Message(
                id = messageId,
                type = message.type,
                messageType = message.messageType,
                title = message.title,
                content = message.content
              )
            )
          }
        }
      }
    }
  }
}
