/*
 * A Retrofit contract on the platform base URL; returning Response leaves a non-2xx status for the
 * caller to check rather than throwing.
 */
package api

import com.zaldatra.network.model.AccountDetailsRequest
import com.zaldatra.network.model.AccountDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountAdministrationApi {
    @POST("account/details")
    suspend fun account(@Body body: AccountDetailsRequest): Response<AccountDetailsResponse>
}
