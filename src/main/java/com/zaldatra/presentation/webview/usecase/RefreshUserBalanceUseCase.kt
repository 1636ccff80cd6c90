/*
 * Refreshes the saved balance on the IO dispatcher and sets the app-wide state from the result: a
 * success stores a US-dollar formatted balance and sets Default, and a maintenance failure sets
 * Maintenance.
 */
package com.zaldatra.presentation.webview.usecase

import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.usecases.AppState
import com.zaldatra.network.core.Constants
import com.zaldatra.network.core.FailureType
import com.zaldatra.presentation.webview.data.AccountBalanceRepository
import com.zaldatra.domain.core.formatToUSDollar
import kotlinx.coroutines.withContext

class RefreshUserBalanceUseCase(
    private val accountBalanceRepository: AccountBalanceRepository,
    private val userHandler: UserHandler,
    private val sessionHandler: SessionHandler,
    private val dispatchers: AppCoroutineDispatchers,
) {
    suspend fun refreshUserBalance() {
        withContext(dispatchers.io) {
            // With no session id nothing is requested, and neither the balance nor the state
            // changes.
            val sessionId = sessionHandler.sessionId ?: return@withContext
            accountBalanceRepository.getBalance(sessionId).either(
                { failure ->
                    if (failure is FailureType.FeatureFailure && failure.code == Constants.MAINTENANCE_ERROR_CODE) {
                        // Any other failure leaves the saved balance and the app state untouched.
                        userHandler.updateAppStateFlow(AppState.Maintenance)
                    }
                },
                { result ->
                    userHandler.updateBalance(result.balance.formatToUSDollar())
                    // Setting Default here also clears an earlier Maintenance state once a balance
                    // request succeeds.
                    userHandler.updateAppStateFlow(AppState.Default)
                },
            )
        }
    }
}
