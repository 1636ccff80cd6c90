/*
 * Shows the account bonuses web page under a titled header with a close button. A
 * WebUrlsViewModel, from Hilt unless the caller passes one, supplies both the header's session
 * info and the bonuses link. The single onClose callback is shared by the header and the web page.
 */
package com.zaldatra.presentation.myAccount

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.jackpocket.casino.R
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.WebScreen
import com.zaldatra.presentation.webview.customviews.WebScreenActions
import com.zaldatra.ui.components.headers.TitledClosableHeaderView

@Composable
fun BonusesScreen(
    webViewModel: WebUrlsViewModel = hiltViewModel(),
    onClose: () -> Unit,
) {
    // Collecting uiState makes the header recompose each time the view model emits new session
    // info.
    val state by webViewModel.uiState.collectAsState()
    Column {
        TitledClosableHeaderView(
            stringResource(R.string.Bonuses_Header_Title),
            state.sessionInfoTopBarState,
            onClose,
        )
        // The web page closes the screen through both the close and the back action.
        WebScreen(
            webViewModel,
            WebScreenActions(onClose, onClose),
            url = webViewModel.affiliateData.accountBonusesLink,
            nativeAppName = "whg-native",
            bridgeName = "bridge",
        )
    }
}
