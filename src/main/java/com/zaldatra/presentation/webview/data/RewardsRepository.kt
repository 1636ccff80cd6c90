/*
 * Requests the rewards URL and token for a session id. The API call is wrapped in execute so the
 * caller gets an Either of FailureType or RewardsResponse; unlike the balance repository, no extra
 * validity check is applied.
 */
package com.zaldatra.presentation.webview.data

import api.RewardsApi
import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.core.execute
import com.zaldatra.network.model.RewardsRequest
import com.zaldatra.network.model.RewardsResponse

class RewardsRepository(
    private val rewardsApi: RewardsApi,
) {
    suspend fun getRewardsUrlAndToken(sessionId: String): Either<FailureType, RewardsResponse> =
        execute {
            rewardsApi.getRewards(
                rewardsRequest =
                RewardsRequest(
                    sessionid = sessionId,
                ),
            )
        }
}
