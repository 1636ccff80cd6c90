/*
 * Drives the cashier WebView's page-load side: it extends the session on every history change,
 * closes the screen when a back step returns to the deposit URL, and injects message listeners
 * after each load. Every field is a MutableState owned by CashierScreen, so this client and the
 * composable's bridge callbacks share one view of webState, the back flag and the quick-deposit
 * flag. onPageFinished chooses the script by webState. In Cashier and WHGPaymentProcessToCashier
 * it installs the general message relay to bridge methods; in the provider-return states it
 * installs onPaypalReceived, which CashierScreen later removes by that exact name. Every injected
 * listener starts with the origin check built from baseWebUrl.
 */
package com.zaldatra.presentation.deposit

import android.util.Log
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.zaldatra.presentation.core.Constants
import com.zaldatra.presentation.deposit.WebState.*
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.proceedForWebHost
import com.zaldatra.presentation.webview.webOriginCheck

/**
 * Inject JavaScript after page loads.
 */
internal class WebViewNavigationClient(
    private val viewModel: WebUrlsViewModel,
    private val onClose: () -> Unit,
    private val isNavigatingBack: MutableState<Boolean>,
    private val depositWebUrl: MutableState<String>,
    private val thirdPartyRedirectHandled: MutableState<Boolean>,
    private val webState: MutableState<WebState>,
    private val webView: MutableState<WebView?>,
    private val shouldTryToPostCashierMessage: MutableState<Boolean>
) : WebViewClient() {
    /**
     * Every history update, including in-page ones, extends the session timer.
     */
    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        viewModel.extendSessionTimer()
        // Closes only when the update comes right after a back press and lands on the deposit URL.
        // The flag is cleared either way, so a later forward navigation to that URL doesn't close.
        if (url != null && isNavigatingBack.value && url == depositWebUrl.value) onClose()
        isNavigatingBack.value = false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The first finished load of a provider-results page switches the stage.
        // thirdPartyRedirectHandled keeps later loads from switching it again until ToPaypal
        // resets that flag.
        if (url != null && url.contains("payments/paypal") && !thirdPartyRedirectHandled.value) {
            webState.value = FromPaypalToWHGPaymentProcess
        }
        Log.w("WebState ###", "WebState: ${webState.value}, URL: $url")
         when (webState.value) {
            // The cashier's listener goes in a second after the load, without holding the UI thread.
            Cashier -> view?.postDelayed({
                view.loadUrl("javascript: function onMessageReceived(event) {" + webOriginCheck(viewModel.affiliateData.baseWebUrl) + "bridge.triggerCashier(event.data);\n" +
                        "if (event.data.type =='appsflyer-message'){bridge.recordEvent(event.data.value.eventName,JSON.stringify(event.data.value.eventParams));}" +
                        "bridge.displayMessage(event.data.type, event.data.value, event.data.url);\n" +
                        "bridge.handlePreferences(event.data);\n" +
                        "bridge.handleRewardsEvents(event.data.postAction, event.data.payload);\n" +
                        "try {bridge.handlePostMessages(JSON.parse(event.data).message);\n} " +
                        "catch(e) {}\n}\n" +
                        "window.addEventListener(\"message\", onMessageReceived, false); ")
                // Only the quick-deposit line is conditional; the flag is cleared after every
                // delayed Cashier run.
                if(shouldTryToPostCashierMessage.value)
                viewModel.uiStateMapper.isQuickDepositOpen.value = true
                shouldTryToPostCashierMessage.value = false
            }, Constants.ONE_SECOND)
            // Re-arms detection for the next provider-results page.
            ToPaypal -> thirdPartyRedirectHandled.value = false
            FromPaypalToWHGPaymentProcess, FromPayWithMyBankToWHGPaymentProcess -> {
                thirdPartyRedirectHandled.value = true
                // Forwards each message's data as JSON to the bridge's paypalPaymentResult.
                view?.loadUrl("javascript: function onPaypalReceived(event) {" + webOriginCheck(viewModel.affiliateData.baseWebUrl) + "bridge.paypalPaymentResult(JSON.stringify(event.data));\n}\nwindow.addEventListener(\"message\", onPaypalReceived, false);\n ")
            }
            WHGPaymentProcessToCashier -> {
                // Installed at once, with no delay, through the shared WebView reference. webState
                // stays in this stage until the page's cashierReady call moves it back to Cashier.
                webView.value?.loadUrl("javascript: function onMessageReceived(event) {" + webOriginCheck(viewModel.affiliateData.baseWebUrl) + "bridge.triggerCashier(event.data);\n" +
                        "if (event.data.type =='appsflyer-message'){bridge.recordEvent(event.data.value.eventName,JSON.stringify(event.data.value.eventParams));}" +
                        "bridge.displayMessage(event.data.type, event.data.value, event.data.url);\n" +
                        "bridge.handlePreferences(event.data);\n" +
                        "bridge.handleRewardsEvents(event.data.postAction, event.data.payload);\n" +
                        "try {bridge.handlePostMessages(JSON.parse(event.data).message);\n} " +
                        "catch(e) {}\n}\n" +
                        "window.addEventListener(\"message\", onMessageReceived, false); ")
                viewModel.uiStateMapper.isQuickDepositOpen.value = true
                shouldTryToPostCashierMessage.value = false
            }
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String
    ) {
        // HTTP auth handling is delegated to proceedForWebHost, given the requesting host and the
        // environment's base web URL.
        handler.proceedForWebHost(view, host, viewModel.affiliateData.baseWebUrl)
    }
}
