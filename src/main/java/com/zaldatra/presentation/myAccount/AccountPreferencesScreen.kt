/*
 * Shows the account preferences web page under a titled header with a close button. It gets a
 * WebUrlsViewModel from Hilt and collects its UI state only while the lifecycle is active. The
 * header takes its session info from that state, and the web screen loads the preferences link
 * from the view model's affiliate data.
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
internal fun AccountPreferencesScreen(
    webViewModel: WebUrlsViewModel = hiltViewModel(),
    onClose: () -> Unit = {},
) {
    // The header recomposes whenever the session info in this collected state changes.
    val uiState = webViewModel.uiState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
    ) {
        TitledClosableHeaderView(
            title = stringResource(id = R.string.Preferences_Header_Title),
            sessionInfo = uiState.value.sessionInfoTopBarState,
            onCloseClicked = onClose
        )
        // Closing and navigating home both call onClose, so either one leaves this screen.
        WebScreen(
            model = webViewModel,
            actions = WebScreenActions(onClose = onClose, navigateHome = onClose),
            url = webViewModel.affiliateData.accountPreferencesLink,
            nativeAppName = "whg-native",
            bridgeName = "bridge"
        )
    }
}
