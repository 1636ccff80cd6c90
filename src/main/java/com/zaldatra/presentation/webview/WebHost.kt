/*
 * Helpers that tie a WebView's HTTP authentication and page-message handling to the host and
 * origin of the environment's web URL.
 */
package com.zaldatra.presentation.webview

import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import com.jackpocket.casino.R

/**
 * Answers a page's HTTP authentication request with the credentials of the settings
 * (res/values/http_auth.xml), for the host of [webUrl], the environment's web pages, only; another
 * host, or settings without a password, get the request cancelled.
 */
fun HttpAuthHandler.proceedForWebHost(view: WebView, host: String, webUrl: String) {
    val password = view.context.getString(R.string.http_auth_password)
    // Hosts are compared exactly, so a subdomain of the web URL's host gets no credentials, and a
    // URL with no host never matches.
    if (host == Uri.parse(webUrl).host && password.isNotEmpty()) {
        proceed(view.context.getString(R.string.http_auth_user), password)
    } else {
        cancel()
    }
}

/**
 * The first statement of a page's message listener: it ends the listener unless the message comes
 * from the origin of [webUrl], the environment's web pages, so other frames and windows reach no
 * bridge method.
 */
fun webOriginCheck(webUrl: String) = "if (event.origin !== new URL('$webUrl').origin) return;\n"
