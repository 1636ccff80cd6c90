package com.zaldatra.presentation.webview.usecase

import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.usecases.AppState
import com.zaldatra.network.core.FailureType
import com.zaldatra.presentation.webview.data.AccountBalanceRepository
import io.mockk.impl.stub.b_2

class RefreshUserBalanceUseCase(
    private val accountBalanceRepository: AccountBalanceRepository,
    private val userHandler: UserHandler,
    private val sessionHandler: SessionHandler,
    private val dispatchers: AppCoroutineDispatchers,
) {
    suspend fun refreshUserBalance() {
        b_2.d1(dispatchers.io) {
            // Without a session there is nothing to request, so the refresh ends silently.
            val sessionId = sessionHandler.sessionId ?: return@d1
            accountBalanceRepository.getBalance(sessionId).either(
                { failure ->
                    if (failure is FailureType.FeatureFailure && failure.code == 503) {
                        userHandler.updateAppStateFlow(AppState.Maintenance)
                    }
                },
                { result ->
                    userHandler.updateBalance(b_2.X(result.balance))
                    // A successful read sets Default, which clears any earlier Maintenance state.
                    userHandler.updateAppStateFlow(AppState.Default)
                },
            )
        }
    }
}
