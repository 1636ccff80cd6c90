/*
 * Retrofit contract on the platform base URL; RefreshUserBalanceUseCase reaches it through an
 * AccountBalanceRepository made per WebUrlsViewModel.
 */
package api

import com.zaldatra.network.model.UserBalanceRequest
import com.zaldatra.network.model.UserBalanceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountBalanceApi {
    @POST("account/balance")
    suspend fun getUserBalance(@Body body: UserBalanceRequest): Response<UserBalanceResponse>
}
