/*
 * JSON POSTs on the platform base URL returning the raw Response; CheckForSessionMessagesUseCase
 * and SetMessageAcknowledgedUseCase receive this one shared instance.
 */
package api

import com.zaldatra.network.model.MessagesGetRequest
import com.zaldatra.network.model.MessagesGetResponse
import com.zaldatra.network.model.MessagesReadRequest
import com.zaldatra.network.model.MessagesReadResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MessagesApi {
    @POST("messages/get")
    suspend fun getMessage(@Body body: MessagesGetRequest): Response<MessagesGetResponse>

    @POST("messages/read")
    suspend fun messagesRead(@Body body: MessagesReadRequest): Response<MessagesReadResponse>
}
