/*
 * JSON POSTs on the platform base URL returning the raw Response; the component hands this one
 * shared service to CheckForSessionInteractionsUseCase and SetInteractionAcknowledgedUseCase, next
 * to the shared SessionHandler.
 */
package api

import com.zaldatra.network.model.InteractionsGetRequest
import com.zaldatra.network.model.InteractionsGetResponse
import com.zaldatra.network.model.InteractionsReadRequest
import com.zaldatra.network.model.InteractionsReadResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface InteractionsApi {
    @POST("interactions/get")
    suspend fun getInteractions(@Body body: InteractionsGetRequest): Response<InteractionsGetResponse>

    @POST("interactions/read")
    suspend fun interactionsRead(@Body body: InteractionsReadRequest): Response<InteractionsReadResponse>
}
