/*
 * Shows the deposit or withdraw cashier as a web page in a WebView, with an optional header, back
 * handling and an overlay for deposit-limit or account-statement pages. The composable keeps its
 * remembered MutableState holders and passes the same objects to WebViewNavigationClient, so
 * page-load callbacks and JavaScript bridge callbacks read and write one shared state. A
 * third-party payment round trip moves webState from ToPaypal through
 * FromPaypalToWHGPaymentProcess to WHGPaymentProcessToCashier and back to Cashier. On the way
 * back, the stored result is posted to the reloaded cashier page once that page reports it is
 * ready. When depositLimitsArgs is the deposit-limit path, only the overlay is shown and no
 * WebView is built.
 */
package com.zaldatra.presentation.deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jackpocket.casino.R
import com.zaldatra.presentation.core.Constants
import com.zaldatra.presentation.deposit.WebState.*
import com.zaldatra.presentation.login.OverlayScreen
import com.zaldatra.presentation.webview.WebAppInterface
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.showLogoutDialog
import com.zaldatra.presentation.webview.openUrl
import com.zaldatra.ui.components.headers.TitledClosableHeaderView
import com.zaldatra.ui.components.headers.TitledTopHeaderView
import locale.AcceptLanguageProvider
import org.json.JSONObject

/**
 * Renders a value as a JavaScript literal for the injected postMessage script. Finite numbers, and
 * strings that parse as finite numbers, go out bare; everything else goes out as a quoted string.
 * For example, 42 gives 42 and "12.5" gives 12.5, while "NaN", "1e400" (which parses to Infinity)
 * and "abc" are all quoted. A null value gives the JavaScript null literal.
 */
private fun jsNumberOrString(value: Any?): String {
    if (value == null) return "null"
    val text = value.toString()
    return if (value is Number || text.toDoubleOrNull() != null) {
        text.toDoubleOrNull()?.let { if (it.isFinite()) text else null } ?: JSONObject.quote(text)
    } else {
        JSONObject.quote(text)
    }
}

@Composable
fun CashierScreen(
    viewModel: WebUrlsViewModel = hiltViewModel(),
    title: String = "",
    depositLimitsArgs: String? = null,
    onClose: () -> Unit,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    navigateHome: () -> Unit
) {
    val isMainBarVisible by viewModel.isMainBarVisible.collectAsState()
    val state by viewModel.uiState.collectAsState()

    // These holders are remembered so they survive recomposition. Several of them are handed as
    // objects to WebViewNavigationClient, so writes from either side are seen by both.
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    var webView by webViewState
    // Tracks which stage of a payment-provider round trip the page is in; onPageFinished branches
    // on it.
    var webState: MutableState<WebState> = remember { mutableStateOf(Cashier) }
    var thirdPartyRedirectHandled: MutableState<Boolean> = remember { mutableStateOf(false) }
    var overlayURL: MutableState<String> = remember { mutableStateOf("") }
    var overlayTitle: MutableState<Int> = remember { mutableStateOf(R.string.Deposit_Limit_Header_Title) }
    val depositWebUrlState = remember { mutableStateOf(viewModel.affiliateData.depositLink) }
    var depositWebUrl by depositWebUrlState
    val isNavigatingBackState = remember { mutableStateOf(false) }
    var isNavigatingBack by isNavigatingBackState
    var backEnabled by remember { mutableStateOf(true) }
    // When true, the next finished cashier load opens quick deposit; it starts true so the first
    // load does.
    val shouldTryToPostCashierMessageState = remember { mutableStateOf(true) }
    var shouldTryToPostCashierMessage by shouldTryToPostCashierMessageState

    // Only this exact path shows the standalone deposit-limit overlay; any other value, including
    // null, shows the cashier.
    if (depositLimitsArgs == "/account/deposit-limit") {
        OverlayScreen(
            viewModel = viewModel,
            overlayURL = viewModel.affiliateData.depositLimitsLink,
            toolbarTitle = R.string.Deposit_Limit_Header_Title,
            onClose = { onClose() }
        )
    } else {

        Column(
            modifier = Modifier
        ) {
            // The local header is drawn only while the app's main bar is hidden. An empty title
            // gives the closable deposit header; any other title gives a back-style header.
            if (!isMainBarVisible) {
                if (title.isEmpty()) TitledClosableHeaderView(
                    title = stringResource(R.string.Deposit_Header_Title),
                    sessionInfo = state.sessionInfoTopBarState,
                    onCloseClicked = onClose
                ) else TitledTopHeaderView(
                    title = title,
                    sessionInfo = state.sessionInfoTopBarState,
                    onBackClicked = onClose
                )
            }


            // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a
            // fresh one.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Runs on every resume, including the return from an external tab or app,
                        // to call the page's proceedToChooseAccount hook.
                        webView?.loadUrl("javascript: window.Trustly.proceedToChooseAccount();\n ")
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Returning the handle makes Compose remove the observer when the effect leaves
                // the composition.
                LifecycleObserverHandle(lifecycleOwner, observer)
            }

            // A new instance is built on every recomposition, but only the one that exists when
            // the AndroidView factory runs is attached to the WebView. Its lambdas still see
            // current values because webView and depositWebUrl are delegated to remembered state
            // and are read at call time.
            val webAppInterface = WebAppInterface(
                onBalanceRequested = {
                    viewModel.refreshUserBalance()
                },
                onGameModeStarted = {
                    Thread.sleep(Constants.ONE_SECOND)
                    viewModel.uiStateMapper.isQuickDepositOpen.value = true
                },
                onBack = { onClose() },
                handleExternalLink = { link ->
                    webView?.let { it.context.openUrl(link) }
                },
                paypalLaunchRedirect = { url ->
                    webState.value = ToPaypal; webView?.loadUrl(url)
                },
                paypalResultRedirect = { param ->
                    webState.value = WHGPaymentProcessToCashier
                    val disableListener =
                        "javascript: window.removeEventListener(\"message\", onPaypalReceived);\n"
                    webView?.loadUrl(disableListener)
                    viewModel.pendingPaymentResult = param
                    webView?.loadUrl(depositWebUrl)
                },
                cashierReady = {
                    if (webState.value == WHGPaymentProcessToCashier) {
                        // Moving back to Cashier first means a repeated ready call does nothing
                        // until a new payment round trip happens.
                        webState.value = Cashier
                        // A cancelled payment reloads the cashier again with the quick-deposit
                        // flag set, so the next Cashier page finish reopens quick deposit.
                        if(viewModel.pendingPaymentResult?.value?.status == "cancel") {
                            shouldTryToPostCashierMessage = true
                            webView?.loadUrl(depositWebUrl)
                        }
                        // The stored result is posted whether or not it was cancelled. The call
                        // name joins provider and status, so provider "paypal" with status
                        // "cancel" gives "paypal-cancel". Text fields pass through
                        // JSONObject.quote, so quotes or newlines in them can't end the script
                        // string.
                        viewModel.pendingPaymentResult?.let {
                            with(it.value) {
                                val postMessage = ("\n    window.postMessage({ \n" +
                                        "        call: ${JSONObject.quote("${provider}-${status}")},\n" +
                                        "        value: {\n" +
                                        "            status: ${JSONObject.quote("$status")}, \n" +
                                        "            paymentId: ${jsNumberOrString(paymentId)}, \n" +
                                        "            amount: ${JSONObject.quote("$amount")},\n" +
                                        "            code: 200,\n" +
                                        "            message: ${JSONObject.quote("$message")}, \n" +
                                        "            provider: ${JSONObject.quote("$provider")} \n" +
                                        "        } \n" +
                                        "    })\n" +
                                        "    ").trimIndent()
                                Log.e("WHG - Payment provider", "Posting third party payment result: $postMessage")
                                webView?.loadUrl("javascript: $postMessage")
                            }
                        }
                    }
                },
                cashierDepositSuccess = {
                    viewModel.refreshUserBalance()
                    viewModel.requestAuthValidate(delay = Constants.TWO_SECONDS)
                },
                eventRecorder = { name, params ->
                    viewModel.trackEvent(name, params)
                },
                openDepositLimits = {
                    overlayTitle.value = R.string.Deposit_Limit_Header_Title
                    overlayURL.value = viewModel.affiliateData.depositLimitsLink

                },
                openTransactionHistory = {
                    overlayTitle.value = R.string.Account_Statement_Header_Title
                    overlayURL.value = viewModel.affiliateData.accountStatementLink
                },
                openChromeTab = { url ->
                    webView?.context?.let {
                        // Builds a Custom Tabs VIEW intent by hand from raw extra keys rather than
                        // with a builder class.
                        val intent = Intent("android.intent.action.VIEW")
                        // A session key holding a null binder is what marks a VIEW intent as a
                        // Custom Tabs request.
                        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            intent.putExtras(Bundle().apply {
                                BundleCompat.putBinder(
                                    this, "android.support.customtabs.extra.SESSION", null
                                )
                            })
                        }
                        intent.putExtra(
                            "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true
                        )
                        val colorSchemeBundle = Bundle()
                        intent.putExtras(colorSchemeBundle)
                        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

                        // The Accept-Language header is added only when the provider returns a
                        // non-empty language and the headers bundle doesn't already carry one.
                        AcceptLanguageProvider.acceptLanguage()?.let { language ->
                            if (language.isNotEmpty()) {
                                val extraHeaders =
                                    (if (intent.hasExtra("com.android.browser.headers")) intent.getBundleExtra(
                                        "com.android.browser.headers"
                                    ) else Bundle()) ?: Bundle()
                                if (!extraHeaders.containsKey("Accept-Language")) {
                                    extraHeaders.putString("Accept-Language", language)
                                    intent.putExtra("com.android.browser.headers", extraHeaders)
                                }
                            }
                        }

                        intent.setData(Uri.parse(url))
                        ContextCompat.startActivity(
                            it,
                            intent, null
                        )
                    }
                },
                setFirstDeposit = { viewModel.firstDepositPending = it }
            )

            // Send the cashier UI configuration to the page, for the environment's web origin only,
            // when the state asks for it.
            LaunchedEffect(state.shouldOpenQuickDeposit) {
                // The effect runs whenever the flag changes, but acts only when it turns true. It
                // first clears the quick-deposit flag that the bridge and the navigation client
                // set.
                if (state.shouldOpenQuickDeposit) {
                    viewModel.uiStateMapper.isQuickDepositOpen.value = false
                    val sessionId = viewModel.sessionHandler.sessionId ?: ""
                    val originUrl =
                        "${viewModel.affiliateData.baseWebUrl}/scontent/js/whg-cashier-ui"
                    // The withdraw key is written only when the title is exactly "withdraw",
                    // giving withdraw:'true'; otherwise the key is left out.
                    val withdraw = title == "withdraw"
                    val config =
                        " var config = {sessionId: '$sessionId',\noriginUrl: '$originUrl',\nlanguage: 'en',\n" +
                                "${if (withdraw) "withdraw:'$withdraw',\n" else ""}" +
                                "currency: 'USD',\n" +
                                "links: { type: 'post-message' }\n};" +
                                "window.postMessage({call:'whg-cashier-ui-config',value: config }, '${viewModel.affiliateData.baseWebUrl}'); "
                    // The message targets baseWebUrl as its origin, so a page loaded from any
                    // other origin doesn't receive the config.
                    webView?.loadUrl("javascript: $config")
                }
            }

            LaunchedEffect(state.shouldNavigateHomeAfterLogout) {
                if (state.shouldNavigateHomeAfterLogout) {
                    // The view model is told after navigating so the flag is reset and the effect
                    // doesn't fire again.
                    navigateHome()
                    viewModel.onNavigatedHome()
                }
            }

            Box {
                // The factory runs once per WebView. The update lambda only re-stores the same
                // view into the shared state.
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            webChromeClient = WebViewChromeClient()
                            // Receives the shared state holders themselves, not their current
                            // values, so its page callbacks mutate the same state this screen
                            // reads.
                            webViewClient = WebViewNavigationClient(
                                viewModel = viewModel,
                                onClose = onClose,
                                isNavigatingBack = isNavigatingBackState,
                                depositWebUrl = depositWebUrlState,
                                thirdPartyRedirectHandled = thirdPartyRedirectHandled,
                                webState = webState,
                                webView = webViewState,
                                shouldTryToPostCashierMessage = shouldTryToPostCashierMessageState
                            )
                            settings.javaScriptEnabled = true
                            settings.useWideViewPort = true
                            settings.domStorageEnabled =true
                            settings.allowFileAccess = true
                            settings.allowContentAccess = true
                            // Appends a marker to the user agent string that every request from
                            // this WebView sends.
                            settings.userAgentString += " whg-native"

                            // The name "bridge" must match the bridge.* calls in the scripts that
                            // WebViewNavigationClient injects.
                            addJavascriptInterface(webAppInterface, "bridge")
                            loadUrl(depositWebUrl)
                            val cookieManager = CookieManager.getInstance()

                            viewModel.syncSessionCookie(cookieManager, depositWebUrl)
                            // Publishing the view lets the bridge lambdas, effects and navigation
                            // client reach it through webViewState.
                            webView = this
                        }
                    },
                    update = {
                        webView = it
                    },
                    modifier = Modifier.padding(top = 0.dp),
                )

                showLogoutDialog(
                    logOutDialogState = state.logOutDialogState,
                    gamblingWarningPair = state.gamblingWarningPair
                ) {
                    viewModel.cancelLogoutDialog()
                }

                // While the WebView has history, back goes back inside the page and sets
                // isNavigatingBack. The navigation client then closes the screen if that back step
                // lands on the deposit URL. With no history left, the handler disables itself and
                // closes.
                BackHandler(enabled = backEnabled) {
                    if (webView?.canGoBack() == true) {
                        isNavigatingBack = true
                        webView?.goBack()
                    } else {
                        backEnabled = false
                        onClose()
                    }
                }
            }
        }

        // Drawn after the cashier so it layers on top. It is driven by overlayURL, which the
        // bridge's openDepositLimits and openTransactionHistory set, and its close callback resets
        // that URL to an empty string.
        OverlayScreen(
            viewModel = viewModel,
            overlayURL = overlayURL.value,
            toolbarTitle = overlayTitle.value, onClose = {
                overlayURL.value = ""
            })
    }
}
