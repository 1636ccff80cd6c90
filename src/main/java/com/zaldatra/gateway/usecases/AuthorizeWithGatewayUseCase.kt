/*
 * Exchanges a signed app-state JWT for a gateway client id by posting the environment's Android
 * ACL value, and turns any failure into null.
 */
package com.zaldatra.gateway.usecases

import com.zaldatra.network.core.Environment
import api.GatewayApiService
import dto.GatewayAclRequest

class AuthorizeWithGatewayUseCase(private val createJwtEncodedAppStateUseCase: CreateJwtEncodedAppStateUseCase,
                                  private val gatewayApiService: GatewayApiService,
                                  private val environment: Environment) {

    suspend fun authorize(): String? {
        val appStateJwt = createJwtEncodedAppStateUseCase.createAppStateJwt() ?: return null
        val response = try {
            gatewayApiService.authorizeGateway(GatewayAclRequest(environment.gatewayAclAndroid), gatewayAppStateJwt = appStateJwt)
        } catch (e: Exception) {
            return null
        }
        // Only an exact 204 counts as authorized, so a 200 or any other status returns null before
        // the x-client-id header is read.
        if (response.raw().code != 204) return null
        return response.raw().header("x-client-id")
    }
}
