package com.zaldatra.velvetec

import com.zaldatra.domain.model.AuthValidationOptions

/**
 * Handle jurisdiction changes or explicit auth re-validation requests.
 *
 * @param isKbaRequired - indicates if the user should be navigated to KBA afterwards.
 */
internal suspend fun VelveTecMonitor.handleJurisdictionChangeOrCallAuthAgain(
    isKbaRequired: Boolean
) {
    getNewGeoLocationKey()
    getRealityCheckIntervalUseCase()
    // Auth is validated only after a new key and the reality check interval are requested.
    requestAuthValidateUseCase.validateAuthState(
        AuthValidationOptions(true, false, false)
    )
    userHandlerHolder.apply {
        // The KBA flag is set last, after auth validation.
        if (isKbaRequired) userHandler.updateShouldNavigateToKba()
    }
}
