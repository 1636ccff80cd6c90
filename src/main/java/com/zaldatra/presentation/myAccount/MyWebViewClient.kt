/*
 * Hooks the account WebView's navigation events. Each history update is forwarded to the screen
 * and extends the view model's session timer. Each finished page gets a message listener that
 * relays window messages to the bridge. HTTP auth challenges are passed to proceedForWebHost with
 * the base web URL.
 */
package com.zaldatra.presentation.myAccount

import android.util.Log
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.proceedForWebHost
import com.zaldatra.presentation.webview.webOriginCheck

class MyWebViewClient (
    private val webView: WebView,
    private val onUpdateVisitedHistory: (String?) -> Unit,
    private val viewModel: WebUrlsViewModel,
) : WebViewClient(){
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        onUpdateVisitedHistory(url)
        // Every navigation counts as activity for the session timer, reloads included.
        viewModel.extendSessionTimer()
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.d("WHG", "onPageFinished $url")
        // Forwards window messages from the environment's web pages to the native bridge.
        val js = "javascript: function onMessageReceived(event) {" +
                webOriginCheck(viewModel.affiliateData.baseWebUrl) +
                "bridge.triggerCashier(event.data);\n" +

                /** Records Appsflyer events if necessary. */
                "if (event.data.type =='appsflyer-message'){" +
                    "bridge.recordEvent(event.data.value.eventName," +
                        "JSON.stringify(event.data.value.eventParams));" +
                "}" +

                "bridge.displayMessage(event.data.type, " +
                    "event.data.value, " +
                    "event.data.url);\n" +

                "bridge.handlePreferences(event.data);\n" +
                "bridge.handleRewardsEvents(" +
                    "event.data.postAction, " +
                    "event.data.payload);\n" +

                "try {" +
                    "bridge.handlePostMessages(JSON.parse(" +
                        "event.data).message);\n" +
                "} catch(e) {}\n" +
                "}\n" +
                "window.addEventListener(\"message\", onMessageReceived, false); "

        // Loading a javascript: URL runs the script in the current page. A newly loaded page
        // starts without the listener, so it is added again after every finished load. Data that
        // is not a JSON string makes JSON.parse throw, and the empty catch drops it.
        webView.loadUrl(js)
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        handler.proceedForWebHost(view, host, viewModel.affiliateData.baseWebUrl)
    }
}
