/*
 * Hosts a web page in Compose: a WebView created once inside an AndroidView, a JavaScript bridge
 * that sends page calls to the view model or the host's actions, and effects that push URLs,
 * messages and navigation from view-model state into the WebView. The view model is the shared
 * hub, and each one-shot value it holds is cleared back to empty once used. The webView state is
 * filled by the factory, so the effects wait for it before acting.
 */
package com.zaldatra.presentation.webview.customviews

import android.app.Activity
import android.content.ContentResolver
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jackpocket.casino.R
import com.zaldatra.presentation.myAccount.MyWebViewClient
import com.zaldatra.presentation.webview.WebAppInterface
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.data.CategoryState
import com.zaldatra.presentation.webview.data.WebViewDataSource
import com.zaldatra.ui.components.buttons.showCloseWebScreenButtonRow
import com.zaldatra.ui.components.dialogs.AlertDialogStyles
import com.zaldatra.ui.components.dialogs.AlertPopup
import com.zaldatra.ui.components.dialogs.DialogButtonsAttributes
import com.zaldatra.ui.components.showChooserAndGetImageUri
import org.json.JSONObject

/**
 * Where the camera writes a photo taken for the page's file chooser; CustomWebChromeClient sets it
 * when the page asks for a file.
 */
@JvmField
var contentResolver: ContentResolver? = null

/**
 * What the page may ask of the screen that hosts it. Only onClose and navigateHome are required; the
 * other actions do nothing unless the screen passes them.
 */
data class WebScreenActions(
    val onClose: () -> Unit,
    val navigateHome: () -> Unit,
    val openDeposit: () -> Unit = {},
    val startLoginFlow: () -> Unit = {},
    val onBackFromGame: () -> Unit = {},
    val openRewardsCta: () -> Unit = {},
    val openPromotions: (String) -> Unit = {},
    val openCasino: (String) -> Unit = {},
    val loadSportsFromPromoMessage: (String) -> Unit = {},
    val openRegistration: (String) -> Unit = {},
    val openCoverPage: (String) -> Unit = {},
    val onRegistrationSuccess: () -> Unit = {},
)

/**
 * A WebView on [url] with the session cookie, whose user agent ends with [nativeAppName] and whose
 * page reaches the app through the JavaScript object [bridgeName].
 */
@Composable
fun WebScreen(
    model: WebUrlsViewModel,
    actions: WebScreenActions,
    modifier: Modifier = Modifier,
    url: String,
    nativeAppName: String,
    bridgeName: String,
    shouldDisplayCloseButton: Boolean = false,
    initialLoad: Boolean = true,
) {
    val state by model.uiState.collectAsState()
    val pendingEvent by model.pendingEventFlow.collectAsState()
    // The view is held in state so the effects keyed on it restart once the factory stores it, and
    // so reloadPage reads the current view.
    var webView by remember { mutableStateOf<WebView?>(null) }

    // Bridge callbacks either forward straight to actions or update the view model; opening a
    // casino category or starting game mode changes the toolbar state through uiStateMapper.
    val bridge = WebAppInterface(
        onManualLogOut = { model.handleLogoutRequest(CookieManager.getInstance(), false) },
        isKycApproved = { sessionId -> model.onSessionIdReceived(sessionId) },
        onBalanceRequested = { model.refreshUserBalance() },
        onCasinoCategoryOpened = { title ->
            model.uiStateMapper.toolbarModeState.value =
                CategoryState.CategoryMode(title, model.userHandler.balance.orEmpty())
        },
        onGameModeStarted = {
            model.uiStateMapper.toolbarModeState.value = CategoryState.Loading
            model.setGameMode(true)
        },
        openDeposit = actions.openDeposit,
        handleExternalLink = actions.openCoverPage,
        openRewardsPage = actions.openRewardsCta,
        closeRewards = actions.onClose,
        navigateAndCloseRewards = { actions.navigateHome() },
        openPromotions = actions.openPromotions,
        eventRecorder = { name, params -> model.trackEvent(name, params) },
        recordRegistrationEvent = actions.openRegistration,
        loadSports = actions.loadSportsFromPromoMessage,
        openCasino = actions.openCasino,
        reloadPage = { webView?.reload() },
        onBackFromGame = actions.onBackFromGame,
        startLoginFlow = actions.startLoginFlow,
        onCloseRegistration = actions.onClose,
        onRegistrationSuccess = actions.onRegistrationSuccess,
    )

    // The file the page asked for: the picked document, else the photo the camera wrote.
    val fileChooser = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled chooser gives null; an OK result with no data URI falls back to fileUri, the
        // camera target saved when the chooser opened.
        val picked = if (it.resultCode == Activity.RESULT_OK) it.data?.data ?: model.fileUri else null
        model.filePathCallback?.onReceiveValue(picked?.let { uri -> arrayOf(uri) })
        // Dropping the callback after one delivery means no later result can reach it a second
        // time.
        model.filePathCallback = null
        model.uiStateMapper.isFileChooserShown.value = false
    }
    if (state.showFileChooser) {
        model.fileUri = showChooserAndGetImageUri(fileChooser, contentResolver)
    }

    // A page set through setWebPageUrl is loaded once, then cleared.
    LaunchedEffect(state.webUrl, webView) {
        // If a URL is set before the view exists, this effect waits until the factory stores the
        // view, and only then does it load the URL.
        val page = state.webUrl
        if (page.isNotEmpty() && webView != null) {
            model.syncSessionCookie(CookieManager.getInstance(), page)
            webView?.loadUrl(page)
            // Clearing to empty makes the next run a no-op and lets the same URL be set and loaded
            // again later.
            model.setWebPageUrl("")
        }
    }
    // An event posted on the view model is handed to the page as a window message.
    LaunchedEffect(pendingEvent, webView) {
        if (pendingEvent.isNotEmpty() && webView != null) {
            // JSONObject.quote turns the event into an escaped JavaScript string literal, so an
            // event {"a":1} reaches the page as the string "{\"a\":1}", not as an object.
            webView?.loadUrl("javascript: window.postMessage(${JSONObject.quote(pendingEvent)}, '*');")
            // It is cleared like the URL, so an identical event posted later still changes the
            // flow value and is sent again.
            model.postEvent("")
        }
    }
    // This effect is keyed on the flag alone, so it navigates once each time the flag turns true,
    // then reports the navigation to the view model.
    LaunchedEffect(state.shouldNavigateHomeAfterLogout) {
        if (state.shouldNavigateHomeAfterLogout) {
            actions.navigateHome()
            model.onNavigatedHome()
        }
    }

    Box(modifier) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webChromeClient = CustomWebChromeClient(model, context)
                    // The page URL passed to this lambda is checked in order: a login URL starts
                    // the native login flow, a user-messages URL requests auth validation with
                    // false, and any other URL does nothing.
                    webViewClient = MyWebViewClient(this, { page ->
                        when {
                            model.isLoginUrl(page) -> actions.startLoginFlow()
                            model.isUserMessagesUrl(page) -> model.requestAuthValidate(false)
                        }
                    }, model)
                    settings.apply {
                        javaScriptEnabled = true
                        useWideViewPort = true
                        domStorageEnabled = true
                        allowFileAccess = true
                        allowContentAccess = true
                        // Appends the app name after a space to the WebView's default user agent,
                        // for example "...Mobile Safari/537.36 AppName".
                        userAgentString = "$userAgentString $nativeAppName"
                    }
                    // The bridge is added before loadUrl so the first page load already sees the
                    // object.
                    addJavascriptInterface(bridge, bridgeName)
                    model.syncSessionCookie(CookieManager.getInstance(), url)
                    // With initialLoad false the view stays blank until a URL arrives through
                    // setWebPageUrl.
                    if (initialLoad) loadUrl(url)
                    webView = this
                }
            },
            update = { webView = it },
        )

        if (shouldDisplayCloseButton) {
            showCloseWebScreenButtonRow(Modifier.padding(top = 20.dp, end = 27.dp), Color.White) {
                actions.onClose()
            }
        }

        // The popup's OK button calls model.cancelLogoutDialog.
        showLogoutDialog(state.logOutDialogState, state.gamblingWarningPair) { model.cancelLogoutDialog() }

        BackHandler {
            // Back walks the page history first and closes the screen only when the WebView has
            // nothing to go back to.
            if (webView?.canGoBack() == true) webView?.goBack() else actions.onClose()
        }
    }
}

/**
 * The notice after a logout, with the jurisdiction's gambling warning; nothing while the state is
 * WebViewNoOp. Its button calls [onCancelDialog].
 */
@Composable
fun showLogoutDialog(
    logOutDialogState: WebViewDataSource,
    gamblingWarningPair: Pair<String, String>,
    onCancelDialog: () -> Unit,
) {
    // Any other state returns before the popup, so nothing is composed.
    val title = when (logOutDialogState) {
        WebViewDataSource.WebViewLogout -> R.string.Logout_Dialog_Title
        WebViewDataSource.WebViewForcedLogout -> R.string.error_token_expired
        else -> return
    }
    AlertPopup(
        style = AlertDialogStyles.Default,
        title = stringResource(title),
        dialogButtonsAttributes = DialogButtonsAttributes(
            firstButton = stringResource(R.string.ok_text),
            onFirstButtonClicked = onCancelDialog
        ),
        gamblingWarningPair = gamblingWarningPair,
    )
}
