package com.zaldatra.presentation.login

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zaldatra.presentation.webview.WebUrlsViewModel

/**
 * Keeps the session going while an overlay page is browsed: each history update, reloads included,
 * extends the view model's session timer, while link clicks are only logged and left to the
 * default behavior.
 */
class OverlayWebViewClient(
    private val viewModel: WebUrlsViewModel
): WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        viewModel.extendSessionTimer()

        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        Log.d("WHG", "Link from overlay ${request?.url}")

        return super.shouldOverrideUrlLoading(view, request)
    }
}
