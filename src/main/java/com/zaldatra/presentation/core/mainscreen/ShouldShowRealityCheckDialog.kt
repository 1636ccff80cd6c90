/*
 * Shows the reality check dialog only when data is present and its shouldShowDialog flag is true;
 * otherwise nothing renders.
 */
package com.zaldatra.presentation.core.mainscreen

import androidx.compose.runtime.Composable
import com.zaldatra.domain.model.RealityCheckData
import com.zaldatra.presentation.core.RealityCheckDialog

@Composable
fun ShouldShowRealityCheckDialog(
    onCloseRealityCheckDialog: () -> Unit,
    realityCheckData: RealityCheckData?
) {
    realityCheckData?.let {
        if (it.shouldShowDialog)
            RealityCheckDialog(realityCheckData, onCloseRealityCheckDialog)
    }
}
