/*
 * Makes the WebView accept JavaScript alerts silently.
 */
package com.zaldatra.presentation.myAccount

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class MyWebChromeClient() : WebChromeClient() {
    /**
     * Confirms JavaScript alerts right away without showing a dialog.
     */
    override fun onJsAlert(webview: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        result?.confirm()
        // Returning true marks the alert as handled, so no default dialog appears.
        return true
    }
}
