/*
 * Shows promotions inside an Android WebView hosted in Compose, starting from a URL built from the
 * promo id, the deeplink arguments or the default listing. Page scripts call native code through
 * the JavaScript interface registered as "bridge". Its callbacks either update remembered Compose
 * state (overlay URL, login flag, sports redirect guard) or forward to the caller's
 * PromotionsScreenActions. The WebViewClient watches visited URLs to start login or auth
 * validation and injects a message listener after each page load. Back presses walk the WebView
 * history first and leave the screen only when it is exhausted.
 */
package com.zaldatra.presentation.promotions

import android.util.Log
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zaldatra.presentation.login.OverlayScreen
import com.zaldatra.presentation.webview.PromoWebAppInterface
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.proceedForWebHost
import com.zaldatra.presentation.webview.webOriginCheck
import com.zaldatra.presentation.webview.customviews.showLogoutDialog

@Composable
fun PromotionsScreen(
    viewModel: WebUrlsViewModel = hiltViewModel(),
    promotionsScreenActions: PromotionsScreenActions,
    promoId: String = "",
    deeplinkUrlArgs: String = "",
) {
    // A promo id wins over deeplink arguments, and the "/all" listing is the fallback. Both values
    // are appended without a separator, so a promoId of "/42" yields ".../promotions/42" while
    // "42" would yield ".../promotions42".
    val path = when {
        promoId.isNotEmpty() -> "${viewModel.affiliateData.baseWebUrl}/promotions$promoId"
        deeplinkUrlArgs.isNotEmpty() -> "${viewModel.affiliateData.promotionsLink}$deeplinkUrlArgs"
        else -> "${viewModel.affiliateData.promotionsLink}/all"
    }

    Log.d(
        "WHG Promotions",
        "Resolved path: $path, promotionsId: $promoId, deeplinkArgs: $deeplinkUrlArgs"
    )

    // Not remembered. It is assigned in both factory and update so that onPageFinished and the
    // back handler can reach the live WebView through this variable.
    var webViewRef: WebView? = null
    var redirect by remember { mutableStateOf(false) }
    var overlayScreenUrl by remember { mutableStateOf("") }
    var openLogin by remember { mutableStateOf(false) }

    // Rebuilt on every recomposition, but the callbacks only write remembered state or call
    // actions. This keeps the instance registered in the factory working after later
    // recompositions.
    val webAppInterface = PromoWebAppInterface(
        openBalance = {
            viewModel.refreshUserBalance()
        },
        openDeposit = {
            promotionsScreenActions.onOpenDeposit()
        },
        openSeparatePage = { redirectUrl ->
            overlayScreenUrl = redirectUrl
        },
        openRegistration = { regEncryptedData ->
            promotionsScreenActions.openRegistration(
                if (regEncryptedData == "undefined") "" else regEncryptedData
            )
        },
        openSports = { redirectUrl ->
            if (!redirect) {
                // The flag is set before navigating and is never cleared here, so repeated
                // openSports calls from the page trigger at most one navigation.
                redirect = true
                promotionsScreenActions.openSports(redirectUrl)
            }
        },
        openCasino = promotionsScreenActions.openCasino,
        startLoginFlow = {
            openLogin = true
        }
    )

    val webMainState by viewModel.uiState.collectAsState()

    // Remembered from the first resolved path, so later changes to promoId or deeplinkUrlArgs do
    // not reload the WebView.
    var url by remember {
        mutableStateOf(path)
    }
    var shouldScreenUpdate by remember {
        mutableStateOf(true)
    }
    // Stays true until the back handler leaves the screen. It is then disabled so further back
    // presses reach the next handler.
    var overlayEnabled  by remember { mutableStateOf(true) }
    // Keyed on the flag, so the effect reruns whenever it changes. It acknowledges the logout
    // navigation only when the flag is true.
    LaunchedEffect(key1 = webMainState.shouldNavigateHomeAfterLogout) {
        if (webMainState.shouldNavigateHomeAfterLogout) {
            viewModel.onNavigatedHome()
        }
    }
    if (openLogin) {
        // Cleared before the login flow starts, so the recomposition caused by this write does not
        // start the flow a second time. Either the bridge or a detected login URL can set it.
        openLogin = false
        promotionsScreenActions.startLoginFlow()
    }

    Box(modifier = Modifier) {
        AndroidView(
            modifier = Modifier.padding(top = 0.dp),
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    webChromeClient = object : WebChromeClient() {
                        override fun onJsAlert(
                            view: WebView?,
                            url: String?,
                            message: String?,
                            result: JsResult?
                        ): Boolean {
                            // Every alert is confirmed at once and handled, so no dialog appears
                            // and the page script continues.
                            result?.confirm()
                            return true
                        }
                    }

                    webViewClient = object : WebViewClient() {
                        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                            Log.d("WHG", "PAGE $url")
                            // Every history change, including a reload, extends the session. A
                            // login URL hands over to native login, and the user messages URL
                            // requests auth validation with false.
                            viewModel.extendSessionTimer()
                            when {
                                viewModel.isLoginUrl(url) -> {
                                    openLogin = true
                                }
                                viewModel.isUserMessagesUrl(url) -> {
                                    viewModel.requestAuthValidate(false)
                                }
                                else -> Unit
                            }
                            super.doUpdateVisitedHistory(view, url, isReload)
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            Log.d("WHG", "onPageFinished $url")
                            // Forwards messages posted by the environment's web pages to the "bridge" JavaScript interface
                            webViewRef?.loadUrl (
                                """javascript: function onMessageReceived(event) {${webOriginCheck(viewModel.affiliateData.baseWebUrl)}bridge.onWebPaymentsMessage(event.data );
bridge.onWebMessage(event.data.type, event.data.value, event.data.url);
}
window.addEventListener("message", onMessageReceived, false); """
                            )
                        }

                        override fun onReceivedHttpAuthRequest(
                            view: WebView,
                            handler: HttpAuthHandler,
                            host: String,
                            realm: String
                        ) {
                            // Whether HTTP auth proceeds is decided by proceedForWebHost from the
                            // requesting host and the base web URL.
                            handler.proceedForWebHost(view, host, viewModel.affiliateData.baseWebUrl)
                        }
                    }

                    settings.apply {
                        javaScriptEnabled = true
                        useWideViewPort = true
                        domStorageEnabled = true
                        allowFileAccess = true
                        allowContentAccess = true
                        // Appended to the platform user agent, so pages can tell they run inside
                        // the app.
                        userAgentString += " whg-native"
                    }

                    // Registered before the first loadUrl, so the initial page already sees the
                    // bridge object.
                    addJavascriptInterface(webAppInterface, "bridge")
                    if (shouldScreenUpdate) loadUrl(url)
                    val cookieManager = CookieManager.getInstance()
                    viewModel.syncSessionCookie(cookieManager, url)
                    webViewRef = this
                }
            },
            update = { webViewRef = it },
        )

        showLogoutDialog(
            logOutDialogState = webMainState.logOutDialogState,
            gamblingWarningPair = webMainState.gamblingWarningPair,
            onCancelDialog = viewModel::cancelLogoutDialog
        )

        // The overlay is driven by overlayScreenUrl, and its dismiss callback clears it back to an
        // empty string.
        OverlayScreen(viewModel, overlayScreenUrl) { overlayScreenUrl = "" }

        BackHandler(enabled = overlayEnabled) {
            if(webViewRef?.canGoBack() == true) {
                // A pre-registration page leaves the screen instead of stepping back through its
                // history.
                if(webViewRef?.url?.contains("pre-registration") == true) {
                    promotionsScreenActions.onBack()
                } else {
                    webViewRef?.goBack()
                }
            } else {
                // With no history left, the screen is left and this handler is switched off.
                promotionsScreenActions.onBack()
                overlayEnabled = false
            }
        }
    }
}
