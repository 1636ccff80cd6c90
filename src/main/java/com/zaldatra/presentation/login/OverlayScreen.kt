/*
 * Shows a URL in a full-size WebView on a white background, with a closing header drawn over its
 * top. The WebView is built once, given the two overlay clients sharing one view model, loads the
 * URL and then has the view model sync its session cookie for that URL. The header is a titled bar
 * when a string resource is given, otherwise a close-button row; back presses call the same
 * onClose.
 */
package com.zaldatra.presentation.login

import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.ui.components.buttons.showCloseWebScreenButtonRow
import com.zaldatra.ui.components.headers.TitledTopHeaderView

@Composable
fun OverlayScreen (
    viewModel: WebUrlsViewModel,
    overlayURL: String?,
    toolbarTitle: Int? = null,
    onClose: () -> Unit
) {
    // A null or empty URL composes nothing, so neither the WebView nor the back handler is set up.
    if(overlayURL.isNullOrEmpty()) return

    Box(modifier = Modifier
        .background(Color.White),
    ) {
        // With no update block, the factory runs only when the view is first created, so a later
        // overlayURL change does not reload the page.
        AndroidView(factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                webChromeClient = OverlayWebChromeClient()
                webViewClient   = OverlayWebViewClient(viewModel)

                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.domStorageEnabled = true
                settings.allowFileAccess = true
                settings.allowContentAccess = true
                // Appends to the WebView's default user agent string instead of replacing it.
                settings.userAgentString += " whg-native"

                loadUrl(overlayURL)

                val sessionCookie = CookieManager.getInstance()
                viewModel.syncSessionCookie(sessionCookie,overlayURL)
            }
        }, modifier = Modifier.padding(top = 40.dp))

        // Declared after the WebView, so it is drawn on top of it within the Box.
        OverlayScreenHeader(toolbarTitle, onClose)

        BackHandler { onClose() }
    }
}

@Composable
fun OverlayScreenHeader(toolbarTitle: Int? = null, onClose: () -> Unit = { }) {
    toolbarTitle?.let { it ->
        TitledTopHeaderView(title = stringResource(it), onBackClicked = onClose)
    } ?: run {
        showCloseWebScreenButtonRow(
            Modifier.padding(top = 20.dp, end = 27.dp),
            Color.Black
        ) { onClose() }
    }
}
