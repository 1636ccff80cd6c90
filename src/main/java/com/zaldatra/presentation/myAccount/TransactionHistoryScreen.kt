/*
 * Shows the transaction history web page below a titled, closable header. One WebUrlsViewModel,
 * from Hilt unless the caller passes one, feeds the header its session info state and the web view
 * its transaction history link. The same onClose callback closes the screen from the header and
 * from the page.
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
fun TransactionHistoryScreen(
    webViewModel: WebUrlsViewModel = hiltViewModel(),
    onClose: () -> Unit,
) {
    // The header reads this collected state, so new session info emitted by the view model
    // recomposes it.
    val state by webViewModel.uiState.collectAsState()
    Column {
        TitledClosableHeaderView(
            stringResource(R.string.TransactionHistory_Header_Title),
            state.sessionInfoTopBarState,
            onClose,
        )
        // The web page closes the screen through both the close and the back action.
        WebScreen(
            webViewModel,
            WebScreenActions(onClose, onClose),
            url = webViewModel.affiliateData.transactionHistoryLink,
            nativeAppName = "whg-native",
            bridgeName = "bridge",
        )
    }
}
