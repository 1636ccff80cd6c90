package com.zaldatra.domain.data

import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.core.execute
import com.zaldatra.network.model.GetRealityCheckRequest
import com.zaldatra.network.model.GetRealityCheckResponse
import api.RealityCheckApi

/**
 * Repository for reality check operations.
 * Handles the GetRealityCheckWinLoss API call.
 */
class RealityCheckRepository(val realityCheckApi: RealityCheckApi) {

    suspend fun getRealityCheckWinLoss(
        sessionId: String
    ): Either<FailureType, GetRealityCheckResponse> {
        // The result comes back as execute reports it. Unlike the auth calls, no feature-failure
        // code is mapped here. The session id travels as sessionid.
        return execute {
            realityCheckApi.getRealityCheckWinLoss(
                GetRealityCheckRequest(sessionid = sessionId)
            )
        }
    }
}
