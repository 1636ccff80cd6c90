/*
 * Runs the pending-message check in order: authorize, fetch the first pending message id, then
 * fetch that message's content.
 */
package com.zaldatra.gateway.usecases

import model.PendingMessageContent

class VerifyGatewayPendingMessagesUseCase(private val authorizeWithGatewayUseCase: AuthorizeWithGatewayUseCase,
                         private val fetchGatewayPendingMessageIdUseCase: FetchGatewayPendingMessageIdUseCase,
                         private val fetchGatewayPendingMessageContentUseCase: FetchGatewayPendingMessageContentUseCase) {

    suspend fun verifyPendingMessages(): PendingMessageContent? {
        // Each step returns null early, which skips the later calls, and the client id is passed
        // as the userId to both fetches.
        val clientId = authorizeWithGatewayUseCase.authorize() ?: return null

        val messageId = fetchGatewayPendingMessageIdUseCase.fetchPendingMessageId(clientId) ?: return null

        return fetchGatewayPendingMessageContentUseCase.fetchPendingMessageContent(clientId, messageId = messageId)
    }
}
