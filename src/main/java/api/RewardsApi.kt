/*
 * One JSON POST on the platform base URL; RewardsUseCase reaches it through a RewardsRepository
 * built with each use case.
 */
package api

import com.zaldatra.network.model.RewardsRequest
import com.zaldatra.network.model.RewardsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RewardsApi {
    @POST("rewards/token")
    suspend fun getRewards(@Body rewardsRequest: RewardsRequest): Response<RewardsResponse>
}
