package com.zaldatra.presentation.deposit

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Handle JavaScript alerts.
 */
internal class WebViewChromeClient : WebChromeClient() {
    /**
     * Confirms every alert at once and returns true, so the page continues and no platform dialog
     * is shown.
     */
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
