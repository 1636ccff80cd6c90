/*
 * Checks the stored session against the repository and turns the outcome into an AppState for the
 * caller. A null or empty session id returns Default without calling the repository. On failure,
 * only a FeatureFailure with the maintenance code changes the result, to Maintenance. The
 * force-logout code triggers a logout, and any other failure leaves Default. On success,
 * handleResponse saves the server time, then either raises a jurisdiction-change event or runs the
 * optional interaction and message checks.
 */
package com.zaldatra.domain.usecases

import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.data.AuthValidateRepository
import com.zaldatra.domain.data.UsStateNames
import com.zaldatra.domain.model.AuthValidationOptions
import com.zaldatra.network.core.Constants
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.model.CreateSessionResponse

suspend fun requestAuthValidateState(
    sessionHandler: SessionHandler,
    repository: AuthValidateRepository,
    userHandler: UserHandler,
    options: AuthValidationOptions,
    checkForSessionInteractionsUseCase: CheckForSessionInteractionsUseCase,
    checkForSessionMessagesUseCase: CheckForSessionMessagesUseCase
): AppState {
    // Only the failure branch assigns this, so a successful validation always returns Default.
    var cachedState: AppState = AppState.Default

    val sessionId = sessionHandler.sessionId
    if (sessionId.isNullOrEmpty()) {
        return cachedState
    }

    val resultPair = repository.executeAuthValidate(sessionId)
    resultPair.eitherInContext(
        fnL = { failure ->
            if (failure is FailureType.FeatureFailure) {
                when(failure.code) {
                    Constants.MAINTENANCE_ERROR_CODE -> cachedState = AppState.Maintenance
                    // Logging out does not change cachedState, so the caller still receives
                    // Default here.
                    Constants.FORCE_LOGOUT_ERROR_CODE -> sessionHandler.triggerForceLogout()
                }
            }
         },
        fnR = { response ->
            handleResponse(
                response,
                options,
                sessionHandler,
                userHandler,
                checkForSessionInteractionsUseCase,
                checkForSessionMessagesUseCase)
        }
    )

    return cachedState
}

suspend fun handleResponse(
    response: CreateSessionResponse,
    options: AuthValidationOptions,
    sessionHandler: SessionHandler,
    userHandler: UserHandler,
    checkForSessionInteractionsUseCase: CheckForSessionInteractionsUseCase,
    checkForSessionMessagesUseCase: CheckForSessionMessagesUseCase
) {
    val jurisdictionInfo = response.jurisdictionInfo
    // Missing jurisdiction info saves empty strings for both values rather than skipping the save.
    val currentTime = jurisdictionInfo?.currentTime ?: ""
    val offsetTime = jurisdictionInfo?.fixedTimeZone ?: ""
    sessionHandler.saveSessionCurrentTime(currentTime, offsetTime)

    // A jurisdiction change, whether requested or detected, returns early, so the interaction and
    // message checks run only when the jurisdiction is unchanged.
    if (options.isJurisdictionChange || userHandler.jurisdiction != response.jurisdiction) {
        // The lookup can yield null for a code missing from the table, and that null is passed on
        // as the name.
        val jurisdictionName = UsStateNames.stateNamesByCode[response.jurisdiction]
        sessionHandler.setNewJurisdictionEvent(jurisdictionName)
        return
    }

    if (options.shouldCheckInteractions) {
        checkForSessionInteractionsUseCase(response)
    }

    if (options.shouldCheckMessages) {
        checkForSessionMessagesUseCase(response)
    }
}
