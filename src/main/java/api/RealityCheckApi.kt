/*
 * One JSON POST on the platform base URL; GetRealityCheckWinLossUseCase reaches it through a
 * RealityCheckRepository built with each use case.
 */
package api

import com.zaldatra.network.model.GetRealityCheckRequest
import com.zaldatra.network.model.GetRealityCheckResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RealityCheckApi {
    @POST("realitycheck/winloss")
    suspend fun getRealityCheckWinLoss(@Body body: GetRealityCheckRequest): Response<GetRealityCheckResponse>
}
