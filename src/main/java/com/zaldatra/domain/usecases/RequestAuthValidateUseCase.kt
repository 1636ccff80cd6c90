/*
 * Runs requestAuthValidateState on the io dispatcher and hands back its AppState. The handlers,
 * repository and check use cases given at construction are passed through to it unchanged on every
 * call.
 */
package com.zaldatra.domain.usecases

import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.data.AuthValidateRepository
import com.zaldatra.domain.model.AuthValidationOptions
import kotlinx.coroutines.withContext

class RequestAuthValidateUseCase(
    private val sessionHandler: SessionHandler,
    private val authValidateRepository: AuthValidateRepository,
    private val checkForSessionInteractionsUseCase: CheckForSessionInteractionsUseCase,
    private val checkForSessionMessagesUseCase: CheckForSessionMessagesUseCase,
    private val userHandler: UserHandler,
    private val dispatchers: AppCoroutineDispatchers,
) {

    /**
     * The caller suspends until the whole validation finishes, including any interaction or
     * message checks. withContext then returns the block's AppState.
     */
    suspend fun validateAuthState(options: AuthValidationOptions): AppState {
        return withContext(dispatchers.io) {
            requestAuthValidateState(
                sessionHandler,
                authValidateRepository,
                userHandler,
                options,
                checkForSessionInteractionsUseCase,
                checkForSessionMessagesUseCase
            )
        }
    }
}
