/*
 * Calls on the gateway base URL, each sending the app-state JWT in the x-app-state header;
 * Retrofit URL-encodes the user and message ids it puts in the path.
 */
package api

import dto.GatewayAclRequest
import model.PendingMessageContent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface GatewayApiService {
    /**
     * Response<Unit> discards any reply body, so the outcome is the status code alone.
     */
    @POST("authorize")
    suspend fun authorizeGateway(
        @Body body: GatewayAclRequest,
        @Header("x-app-state") gatewayAppStateJwt: String
    ): Response<Unit>

    @GET("messages/{userId}")
    suspend fun fetchPendingMessages(
        @Header("x-app-state") gatewayAppStateJwt: String,
        @Path("userId") userId: String
    ): Response<Unit>

    @GET("messages/{userId}/{messageId}")
    suspend fun fetchPendingMessageContent(
        @Header("x-app-state") gatewayAppStateJwt: String,
        @Path("userId") userId: String,
        @Path("messageId") messageId: String
    ): Response<PendingMessageContent>
}
