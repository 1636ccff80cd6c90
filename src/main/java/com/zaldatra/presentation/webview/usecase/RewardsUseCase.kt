/*
 * Fetches the rewards token and base URL for the current session on the IO dispatcher and saves
 * them through the user handler. It returns early unless the configured brand id equals the
 * rewards brand constant and a session id exists.
 */
package com.zaldatra.presentation.webview.usecase

import android.util.Log
import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.Constants
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.network.core.Environment
import com.zaldatra.presentation.webview.data.RewardsRepository
import kotlinx.coroutines.withContext

class RewardsUseCase(
    private val userHandler: UserHandler,
    private val sessionHandler: SessionHandler,
    private val rewardsRepository: RewardsRepository,
    private val environment: Environment,
    private val dispatchers: AppCoroutineDispatchers,
) {
    suspend fun retrieveAndSaveRewardsToken() {
        withContext(dispatchers.io) {
            // Rewards are only fetched for brand 129
            if (environment.brandId != Constants.WYNN_BRAND) return@withContext

            val sessionId = sessionHandler.sessionId ?: return@withContext

            // A failure is only logged, so any previously saved token and URL stay in place.
            rewardsRepository.getRewardsUrlAndToken(sessionId).either(
                { failure ->
                    Log.e("Acme", "Failed to retrieve Rewards URL: $failure")
                },
                { response ->
                    val token = response.token.orEmpty()
                    val baseUrl = response.baseUrl.orEmpty()
                    // A null token or base URL has already become an empty string, so a response
                    // without them still overwrites the saved values with empty ones.
                    userHandler.saveUserRewardsTokenAndBaseUrl(token, baseUrl)
                },
            )
        }
    }
}
