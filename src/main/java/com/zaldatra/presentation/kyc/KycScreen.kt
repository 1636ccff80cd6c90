/*
 * Hosts the identity-check web flow, loading the KBA link or the KYC link from the view model's
 * affiliate data depending on isKba. Closing the screen or starting login first marks the user as
 * logged out in the view model, then calls the caller's callback. Going home passes through a
 * balance check. It can be triggered by the web screen's actions or by the view model's
 * shouldNavigateHomeOrToDeposit state.
 */
package com.zaldatra.presentation.kyc

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zaldatra.domain.core.UserHandler
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.WebScreen
import com.zaldatra.presentation.webview.customviews.WebScreenActions
import com.zaldatra.ui.PurpleColors

@Composable
fun KycScreen(
    viewModel: WebUrlsViewModel = hiltViewModel(),
    onClose: () -> Unit,
    navigateHome: () -> Unit,
    onOpenDeposit: () -> Unit,
    startLoginFlow: () -> Unit,
    isKba: Boolean
) {
    val actions = WebScreenActions(
        onClose = {
            viewModel.updateUserLoggedInState(UserHandler.UserLoggedInState.LoggedOut)
            onClose()
        },
        navigateHome = {
            // An empty balance leads to deposit instead of home
            if(viewModel.userHandler.balance == "\$0.00")
                onOpenDeposit()
            else
                navigateHome()
        },
        startLoginFlow = {
            viewModel.updateUserLoggedInState(UserHandler.UserLoggedInState.LoggedOut)
            startLoginFlow()
        }
    )

    val uiState by viewModel.uiState.collectAsState()
    // The effect is keyed on the flag, so it reruns only when the flag changes. If the flag is
    // already true at first composition, navigation happens at once. It happens again only after
    // the flag goes false and then true.
    LaunchedEffect(uiState.shouldNavigateHomeOrToDeposit) {
        if(uiState.shouldNavigateHomeOrToDeposit) {
            actions.navigateHome()
        }
    }
    WebScreen(
        viewModel,
        actions = actions,
        modifier = Modifier
            .background(
                color = PurpleColors.purpleColor
            ),
        url = if(isKba) viewModel.affiliateData.kbaLink else viewModel.affiliateData.kycLink,
        nativeAppName = "whg-native",
        bridgeName = "bridge",
        shouldDisplayCloseButton = true,
    )
}
