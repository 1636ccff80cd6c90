/*
 * Asks the repository to check the jurisdiction for the brand and current session, then turns the
 * answer into an app state and user settings. On failure, only a maintenance feature failure
 * changes the state; other failures keep Default. On success it picks the product list and the
 * coming-soon flag and maps the products to verticals. It then calls the regulatory-info use case
 * and pushes the results into UserHandler. invoke posts the returned state to UserHandler.
 */
package com.zaldatra.presentation.useCases

import app.config.BrandInfo
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.data.AuthValidateRepository
import com.zaldatra.domain.usecases.AppState
import com.zaldatra.domain.usecases.GetRegulatoryInfoPerJurisdictionUseCase
import com.zaldatra.network.core.Constants
import com.zaldatra.network.core.FailureType
import com.zaldatra.domain.model.AvailableVertical

class UpdateJurisdictionUseCase(
    val brandInfo: BrandInfo,
    val authValidateRepository: AuthValidateRepository,
    val getRegulatoryInfoPerJurisdictionUseCase: GetRegulatoryInfoPerJurisdictionUseCase,
    val userHandler: UserHandler,
    val sessionHandler: SessionHandler
){
    /** Checks the jurisdiction again and posts the resulting app state. */
    suspend operator fun invoke() = userHandler.updateAppStateFlow(fetchAppState())

    suspend fun fetchAppState(): AppState {
        // Returned for success and for any failure other than maintenance.
        var appState: AppState = AppState.Default
        authValidateRepository.checkJurisdiction(
            brandInfo.brandId,
            sessionHandler.sessionId.orEmpty()
        ).eitherInContext(
            { failure ->
                if (failure is FailureType.FeatureFailure && failure.code == Constants.MAINTENANCE_ERROR_CODE) {
                    appState = AppState.Maintenance
                }
            },
            { jurisdictionData ->
                val products =
                    when {
                        // With no products, supports is used instead: products null and supports
                        // ["casino"] gives ["casino"] and comingSoon true.
                        jurisdictionData.products.isNullOrEmpty() -> {
                            jurisdictionData.supports
                        }

                        else -> {
                            jurisdictionData.products
                        }
                    }
                val comingSoon = jurisdictionData.products.isNullOrEmpty()

                // Keys matching no AvailableVertical are dropped, and a null list gives no
                // verticals.
                val verticals =
                    products.orEmpty().mapNotNull { product ->
                        AvailableVertical.values().firstOrNull { it.key == product }
                    }

                // Whatever this call returns is not used here.
                getRegulatoryInfoPerJurisdictionUseCase.invoke(
                    jurisdiction = jurisdictionData.jurisdiction,
                    sessionId = sessionHandler.sessionId.orEmpty(),
                    userType = userHandler.userType
                )
                userHandler.updateShouldShowComingSoon(comingSoon)
                userHandler.updateJurisdiction(
                    jurisdictionData.jurisdiction
                )
                userHandler.updateRestrictedVerticals(verticals)
            },
        )
        return  appState
    }
}
