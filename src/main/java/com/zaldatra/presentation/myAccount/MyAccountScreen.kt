/*
 * Shows the account area as a full-screen WebView that loads the affiliate's account link and
 * talks to the page through a JavaScript interface named bridge. MyAccountScreen keeps the WebView
 * in state and builds the WebAppInterface, whose callbacks lead to the view model, Braze and
 * navigation. It shows a titled header only when the main bar is hidden. MyAccountScreenContent
 * creates the WebView through CustomWebView and reacts to back events and logout navigation from
 * the view model. Header and system back presses both go through handleBackPress, which lets the
 * page close a modal or navigate before the screen itself closes.
 */
package com.zaldatra.presentation.myAccount

import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.braze.enums.NotificationSubscriptionType
import com.braze.Braze
import com.jackpocket.casino.R
import com.zaldatra.presentation.webview.WebAppInterface
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.showLogoutDialog
import com.zaldatra.ui.components.headers.TitledTopHeaderView
import kotlin.text.startsWith

@Composable
fun CustomWebView(
    viewModel: WebUrlsViewModel,
    onWebViewInit: (WebView) -> Unit,
    setWebView: (WebView) -> Unit,
    onUpdateVisitedHistory: (String?) -> Unit
) {
    // The factory wires the clients and settings, then calls onWebViewInit before setWebView, so
    // the bridge and first load are set up before the caller holds the view. The update lambda
    // hands the same WebView to setWebView again on recomposition.
    androidx.compose.ui.viewinterop.AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                webChromeClient = MyWebChromeClient()
                webViewClient = MyWebViewClient(
                    webView = this,
                    onUpdateVisitedHistory = onUpdateVisitedHistory,
                    viewModel = viewModel
                )

                settings.apply {
                    javaScriptEnabled = true
                    useWideViewPort = true
                    domStorageEnabled = true
                    allowFileAccess = true
                    allowContentAccess = true
                    // Appends a whg-native token to the platform's default user agent rather than
                    // replacing it.
                    userAgentString = "$userAgentString whg-native"
                }

                onWebViewInit(this)
                setWebView(this)
            }
        },
        modifier = Modifier.padding(top = 0.dp),
        update = setWebView
    )
}

@Composable
fun MyAccountScreen(
    viewModel: WebUrlsViewModel = hiltViewModel(),
    navActions: MyAccountNavActions
) {
    // Starts null and is filled by setWebView once the WebView exists. The header back button and
    // the content both read it, so a back press before creation goes straight to onClose.
    var webView by remember { mutableStateOf<WebView?>(null) }
    val isMainBarVisible by viewModel.isMainBarVisible.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    // Rebuilt on each composition. The push and email callbacks map true to OPTED_IN and false to
    // UNSUBSCRIBED and apply it to the current Braze user, doing nothing when there is none.
    val webAppInterface = WebAppInterface(
        onManualLogOut = {
            val cookieManager = CookieManager.getInstance()
            viewModel.handleLogoutRequest(cookieManager, false)
        },
        onBack = { message -> viewModel.postEvent(message) },
        onBalanceRequested = {viewModel.refreshUserBalance()},
        openDeposit = navActions.openDeposit,
        openWithdrawal = navActions.openWithdrawal,
        closeCashier = navActions.onClose,
        openRewardsPage = navActions.openRewards,
        openPromotions = navActions.openPromotions,
        eventRecorder = { eventName, eventParams -> viewModel.trackEvent(eventName, eventParams) },
        onPushPreferenceChange = {
            val subscriptionType = if(it)
                NotificationSubscriptionType.OPTED_IN
            else
                NotificationSubscriptionType.UNSUBSCRIBED

            Braze.getInstance(viewModel.updatePreferencesUseCase.context).currentUser?.setPushNotificationSubscriptionType(subscriptionType)
        },
        onEmailPreferenceChange = {
            val subscriptionType = if (it)
                NotificationSubscriptionType.OPTED_IN
            else
                NotificationSubscriptionType.UNSUBSCRIBED

            Braze.getInstance(viewModel.updatePreferencesUseCase.context).currentUser?.setEmailNotificationSubscriptionType(subscriptionType)
        },
        openMyBets = navActions.openMyBets
    )

    Column {
        // The titled header with its own back button appears only while the main bar is hidden.
        if (!isMainBarVisible) {
            TitledTopHeaderView(
                onBackClicked = { handleBackPress(webView, navActions.onClose) },
                sessionInfo = uiState.sessionInfoTopBarState,
                title = stringResource(R.string.account_menu_title),
            )
        }

        MyAccountScreenContent(
            viewModel = viewModel,
            webView = webView,
            webAppInterface = webAppInterface,
            onClose = navActions.onClose,
            navigateHome = navActions.navigateHome,
            setWebView = {
                webView = it
            }
        )
    }
}

@Composable
fun MyAccountScreenContent (
    viewModel: WebUrlsViewModel,
    webView: WebView?,
    webAppInterface: WebAppInterface,
    onClose: () -> Unit,
    navigateHome: () -> Unit,
    setWebView: (WebView) -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    // The account link is read once and remembered, so later changes to affiliateData do not
    // reload the page.
    val webUrl by remember {
        mutableStateOf(viewModel.affiliateData.myAccountLink)
    }
    // Switched off once the screen closes itself, so BackHandler stops intercepting system back.
    var backEnabled by remember { mutableStateOf(true) }
    val backEventFromJS by viewModel.pendingEventFlow.collectAsState()

    // Example: a path of /account/profile with WebView history goes back one page, while
    // /account/menu, or any path with no history, closes the screen. Afterwards an empty string is
    // posted, the value this effect skips.
    LaunchedEffect(key1 = backEventFromJS) {
            if (backEventFromJS.isNotEmpty()) {
                if (webView?.canGoBack() == true && backEventFromJS != "/account/menu") {
                    webView.goBack()
                } else {
                    backEnabled = false
                    onClose()
                }

                viewModel.postEvent("")
            }
        }

    // Runs when the logout flag changes; when it is set, it navigates home and then reports this
    // through onNavigatedHome.
    LaunchedEffect(state.shouldNavigateHomeAfterLogout) {
        if(state.shouldNavigateHomeAfterLogout){
            navigateHome()
            viewModel.onNavigatedHome()
        }
    }

    Box {
        val uriHandler = LocalUriHandler.current

        // The interface is registered as bridge, the name the injected scripts call. mailto: links
        // go to the system URI handler and close the screen, while a URL the view model treats as
        // user messages triggers requestAuthValidate(false).
        CustomWebView(
            viewModel = viewModel,
            onWebViewInit = {
                it.addJavascriptInterface(webAppInterface, "bridge")
                it.loadUrl(webUrl)
                viewModel.syncSessionCookie(CookieManager.getInstance(), webUrl)
            },
            setWebView = setWebView,
            onUpdateVisitedHistory = {
                if(it != null && it.startsWith("mailto:")){
                    uriHandler.openUri(it)
                    onClose()
                }
                else if (viewModel.isUserMessagesUrl(it)) {
                    viewModel.requestAuthValidate(false)
                }
            }
        )

        showLogoutDialog(state.logOutDialogState, state.gamblingWarningPair) {
            viewModel.cancelLogoutDialog()
        }

        BackHandler(enabled = backEnabled) {
            handleBackPress(webView, onClose)
        }
    }
}

/**
 * Both the header and the system back handler call this. When the WebView has history the page
 * script decides what back means; otherwise onBackPressed runs directly.
 */
fun handleBackPress(view: WebView?, onBackPressed: () -> Unit){
    /* Clicks an open modal's close button if there is one, otherwise
     * asks the page to navigate back through the bridge. */
    if (view?.canGoBack() == true) {
        // The empty callback discards the script's result. The else branch passes the current path
        // to bridge.goBack.
        view.evaluateJavascript("""var closeButton = document.querySelector(".modal-close-button");
    if (closeButton !== null) {
        closeButton.click()
    } else {
        bridge.goBack(window.location.pathname)
    }
    """, ValueCallback { })
    } else {
        onBackPressed()
    }
}
