/*
 * Shows the account profile web page, with a titled close header that appears only while the main
 * bar is hidden. The bar visibility and the UI state are both collected from a Hilt-provided
 * WebUrlsViewModel. The web screen loads the profile link from that view model's affiliate data.
 */
package com.zaldatra.presentation.myAccount

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.jackpocket.casino.R
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.WebScreen
import com.zaldatra.presentation.webview.customviews.WebScreenActions
import com.zaldatra.ui.components.headers.TitledClosableHeaderView

@Stable
@Composable
internal fun AccountProfileScreen(
    webViewModel: WebUrlsViewModel = hiltViewModel(),
    onClose: () -> Unit = {},
) {
    val isMainBarVisible = webViewModel.isMainBarVisible.collectAsStateWithLifecycle()
    val uiState = webViewModel.uiState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
    ) {
        // When the main bar is visible, this header is skipped and the web screen is the only
        // child of the column.
        if (!isMainBarVisible.value) {
            TitledClosableHeaderView(
                title = stringResource(id = R.string.Account_Profile_Header_Title),
                sessionInfo = uiState.value.sessionInfoTopBarState,
                onCloseClicked = onClose
            )
        }
        // Closing and navigating home both call onClose. The native app name and bridge name match
        // those used on the preferences screen.
        WebScreen(
            model = webViewModel,
            actions = WebScreenActions(onClose = onClose, navigateHome = onClose),
            url = webViewModel.affiliateData.accountProfileLink,
            nativeAppName = "whg-native",
            bridgeName = "bridge",
        )
    }
}
