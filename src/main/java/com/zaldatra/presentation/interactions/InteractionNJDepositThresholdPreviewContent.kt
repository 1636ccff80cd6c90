/*
 * Compose preview that draws InteractionNJDepositThreshold with fixed arguments and no surrounding
 * screen.
 */
package com.zaldatra.presentation.interactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zaldatra.presentation.core.MainScreenViewModel

@Preview
@Composable
internal fun InteractionNJDepositThresholdPreview() {
    // viewModel() returns the MainScreenViewModel held by the preview's ViewModelStoreOwner,
    // creating it on first request.
    InteractionNJDepositThreshold(0, viewModel<MainScreenViewModel>())
}
