/*
 * Shows a web page inside the app, with a titled header when a title is given. The URL is either
 * the given url or the view model's base web URL with the navigation arguments appended. The same
 * WebUrlsViewModel supplies the header's session info and drives the WebScreen. onClose serves as
 * both the header's back action and the web screen's close action.
 */
package com.zaldatra.presentation.internalWebContent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.WebScreen
import com.zaldatra.presentation.webview.customviews.WebScreenActions
import com.zaldatra.ui.PurpleColors
import com.zaldatra.ui.components.headers.TitledTopHeaderView

@Composable
fun InternalWebContentScreenView(
    viewModel: WebUrlsViewModel = hiltViewModel(),
    navArgs: String? = null,
    title : String = "",
    onClose: () -> Unit,
    url: String
) {
    // For example, navArgs "/help" gives baseWebUrl + "/help". When navArgs is null or "", the url
    // parameter is used, and only in that case.
    val webUrl =
        if(navArgs.isNullOrEmpty())
            url
        else
            viewModel.affiliateData.baseWebUrl + navArgs

    val uiState by viewModel.uiState.collectAsState()
    Column(modifier = Modifier) {


        // A title of only spaces counts as no title, the same as the shouldDisplayCloseButton
        // check below, so exactly one close control is shown.
        if(title.isNotBlank()) {
            TitledTopHeaderView(
                sessionInfo = uiState.sessionInfoTopBarState,
                title = title,
                onBackClicked = onClose
            )
        }
        // Without a header the web screen shows its own close button
        WebScreen(
            viewModel,
            actions = WebScreenActions(
                onClose = onClose,
                navigateHome = {}
            ),
            modifier = Modifier
                .background(
                color = PurpleColors.purpleColor
            ),
            url = webUrl,
            nativeAppName = "whg-native",
            bridgeName = "bridge",
            shouldDisplayCloseButton = title.isBlank()
        )
    }
}
