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
            // Dismissing does nothing here; only the action button reaches onCloseErrorMessage.
            GeoGenericDialog(
                onActionBtnClicked = onCloseErrorMessage,
                onDismiss = {}
            )
        }

        MainScreenUiState.GeoComplianceErrorType.GeoErrorOutOfArea -> {
            GeoOutOfBoundaryDialog(
                onActionBtnClicked = onCloseErrorMessage,
                onDismiss = {},
            )
        }

        is MainScreenUiState.GeoComplianceErrorType.TroubleshooterGeoError -> {
            // Called directly during composition, so it runs again on every recomposition while
            // this error stays set.
            onShowTroubleShooter(error.errors)
        }

        else -> {}
    }
}
