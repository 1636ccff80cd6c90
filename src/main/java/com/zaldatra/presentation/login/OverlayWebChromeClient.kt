package com.zaldatra.presentation.login

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Confirms each JavaScript alert at once and reports it handled, so no alert dialog appears.
 */
class OverlayWebChromeClient(): WebChromeClient() {
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        result?.confirm()
        return true
    }
}
