/*
 * Shows a rewards page as web content under a titled header, with a cover-page overlay alongside
 * it. The web view's openCoverPage callback stores a URL in remembered state, and that state feeds
 * OverlayScreen. Closing the overlay posts an event back to the page and then clears that state.
 * The header, the web content and the overlay all share one WebUrlsViewModel.
 */
package com.zaldatra.presentation.rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

import com.jackpocket.casino.R
import com.zaldatra.presentation.login.OverlayScreen
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.WebScreen
import com.zaldatra.presentation.webview.customviews.WebScreenActions
import com.zaldatra.ui.components.headers.TitledTopHeaderView

@Composable
fun RewardsScreen(
    model: WebUrlsViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onNavigateHome: () -> Unit,
) {
    // Remembered across recompositions so that the overlay URL set by the web page lasts until the
    // overlay is closed.
    val overlayURL = remember { mutableStateOf("") }
    // Plain concatenation with no separator, so a link "A" and a token "B" give "AB"; it is
    // rebuilt on every recomposition.
    val url = model.affiliateData.rewardsLink + model.userHandler.userRewardsToken
    val uiState by model.uiState.collectAsState()
    Column {
        TitledTopHeaderView(
            sessionInfo = uiState.sessionInfoTopBarState,
            title = stringResource(R.string.rewards_title),
            onBackClicked = onClose
        )
        WebScreen(
            model = model,
            actions = WebScreenActions(
                onClose = onClose,
                navigateHome = onNavigateHome,
                openCoverPage = { url -> overlayURL.value = url }
            ),
            modifier = Modifier.background(colorResource(R.color.blue_rewards), shape = RectangleShape),
            url = url,
            "whg-native",
            "bridge"
        )
    }
    // Composed after the Column rather than inside it. The event is posted before the URL is
    // reset, so the page is told about the return before the overlay state changes.
    OverlayScreen(
        viewModel = model,
        overlayURL = overlayURL.value,
        onClose = {
            model.postEvent("backToRewardsScreen")
            overlayURL.value = ""
        }
    )
}
