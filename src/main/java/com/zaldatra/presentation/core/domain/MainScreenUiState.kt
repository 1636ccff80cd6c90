/*
 * Holds the main screen's display state: the top bar, navigation flags, pending interactions and
 * messages, reality check data and geo-compliance results. Every property has a default, so
 * MainScreenUiState() is a logged-out state with bottom navigation shown, and a data class copy
 * changes only the named fields.
 */
package com.zaldatra.presentation.core.domain

import com.zaldatra.domain.model.Message
import com.zaldatra.domain.model.RealityCheckData
import com.zaldatra.network.model.Interaction
import com.zaldatra.presentation.core.session.SessionInfo

data class MainScreenUiState(
    val topNavigationState: TopBarState = TopBarState(),
    val toolbarTitle: String = "",
    val toolbarRgLink: String = "",
    val isBottomNavigationVisible: Boolean = true,
    val isUserLoggedIn: Boolean = false,
    val shouldNavigateToKba: Boolean = false,
    val shouldNavigateToOnBoarding: Boolean = false,
    val enableScreenRotation: Boolean = false,
    val isUserKycAndKbaApproved: Boolean = false,
    val requiredInteractions: Interaction? = null,
    val requiredMessages: List<Message> = emptyList(),
    val realityCheckData: RealityCheckData? = null,
    val velveTecError: GeoComplianceErrorType? = null,
    val geoLocationStateName: String = "",
    val isMaintenance: Boolean = false,
    val geoLocationState: FloatingAlertState = FloatingAlertState.Default
) {
    /**
     * Sealed, so a when over these three cases needs no else branch. A null velveTecError means
     * no error.
     */
    sealed interface GeoComplianceErrorType {
        object GeoErrorOutOfArea : GeoComplianceErrorType

        /**
         * An empty errors list still makes a TroubleshooterGeoError, not a GeneralError.
         */
        data class TroubleshooterGeoError(val errors: List<String>) : GeoComplianceErrorType

        object GeneralError : GeoComplianceErrorType
    }

    data class Header(
        val logo: String,
        val icons: List<Icon>,
        val stateName: String? = null
    ) {
        /**
         * isExternal is nullable, so a check on it has three cases: true, false and absent.
         */
        data class Icon(
            val path: String,
            val url: String,
            val isExternal: Boolean?
        )
    }

    data class LastLoginInfo(
        val isVisible: Boolean = false,
        val lastLogin: String = "",
    )

    /**
     * The default top bar is visible but has no session, last-login line or header, since those
     * three default to null.
     */
    data class TopBarState(
        val isVisible: Boolean = true,
        val depositAmount: String = "",
        val sessionInfo: SessionInfo? = null,
        val lastLoginInfo: LastLoginInfo? = null,
        val header: Header? = null
    )
}
