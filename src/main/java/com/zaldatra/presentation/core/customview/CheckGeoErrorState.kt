/*
 * Turns a nullable geo-compliance error into UI: the general and out-of-area cases show a dialog
 * that gets onCloseErrorMessage as onClick and an empty support handler, the troubleshooter case
 * passes its error list to onShowTroubleShooter, and null or any other case shows nothing.
 */
package com.zaldatra.presentation.core.customview

import androidx.compose.runtime.Composable

import com.zaldatra.presentation.core.domain.MainScreenUiState
import com.zaldatra.ui.components.dialogs.GeoGenericDialog
import com.zaldatra.ui.components.dialogs.GeoOutOfBoundaryDialog

@Composable
fun CheckGeoErrorState(
    error: MainScreenUiState.GeoComplianceErrorType?,
    onCloseErrorMessage: () -> Unit,
    onShowTroubleShooter: (List<String>) -> Unit
) {
    when (error) {
        MainScreenUiState.GeoComplianceErrorType.GeneralError -> {
            // The support button does nothing here; only the action button reaches onCloseErrorMessage.
            GeoGenericDialog(
                onClick = onCloseErrorMessage,
                onSupportClicked = {}
            )
        }

        MainScreenUiState.GeoComplianceErrorType.GeoErrorOutOfArea -> {
            GeoOutOfBoundaryDialog(
                onClick = onCloseErrorMessage,
                onSupportClicked = {},
            )
        }

        is MainScreenUiState.GeoComplianceErrorType.TroubleshooterGeoError -> {
            // Invoked directly during composition, so it fires again on every recomposition while
            // this error stays set.
            onShowTroubleShooter(error.errors)
        }

        else -> {}
    }
}
