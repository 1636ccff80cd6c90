/*
 * Fetches one pending message's content for a user, authenticating with a freshly signed app-state
 * JWT, and returns null on exceptions or a missing body.
 */
package com.zaldatra.gateway.usecases

import model.PendingMessageContent
import api.GatewayApiService

class FetchGatewayPendingMessageContentUseCase(private val createJwtEncodedAppStateUseCase: CreateJwtEncodedAppStateUseCase,
                                               private val gatewayApiService: GatewayApiService) {

    suspend fun fetchPendingMessageContent(userId: String, messageId: String): PendingMessageContent? {
        val appStateJwt = createJwtEncodedAppStateUseCase.createAppStateJwt() ?: return null
        val body = try {
            gatewayApiService.fetchPendingMessageContent(gatewayAppStateJwt = appStateJwt,
                userId = userId,
                messageId = messageId).body()
        } catch (e: Exception) {
            return null
        }
        return body?.let {
            // Copying the messages into a new ArrayList keeps the result from sharing the response
            // body's list.
            PendingMessageContent(it.type, ArrayList(it.messages))
        }
    }
}
