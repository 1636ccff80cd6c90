/*
 * Looks up the first pending gateway message id for a user by sending a signed app-state JWT and
 * reading a response header.
 */
package com.zaldatra.gateway.usecases

import api.GatewayApiService

class FetchGatewayPendingMessageIdUseCase(private val createJwtEncodedAppStateUseCase: CreateJwtEncodedAppStateUseCase,
                                          private val gatewayApiService: GatewayApiService) {

    suspend fun fetchPendingMessageId(userId: String): String? {
        val appStateJwt = createJwtEncodedAppStateUseCase.createAppStateJwt() ?: return null
        val response = try {
            gatewayApiService.fetchPendingMessages(gatewayAppStateJwt = appStateJwt, userId = userId)
        } catch (e: Exception) {
            return null
        }
        // The header holds a comma-separated list, so "m1,m2" yields "m1", an absent header yields
        // null, and an empty header yields "".
        return response.raw()
            .header("x-gateway-messages")
            ?.split(",")
            ?.first()
    }
}
