/*
 * Renders casino web content under a header that changes with the view model's toolbar mode. The
 * URL comes from the casino argument, then the deeplink argument, otherwise the affiliate casino
 * link plus "/mobileall". Session cookies are synced for that URL whenever it changes. Each
 * toolbar mode change is reported to the host through CasinoScreenActions as fullscreen state,
 * bottom navigation visibility and a system bar color. WebScreen loads the URL and routes its
 * callbacks either to those actions or back into the view model.
 */
package com.zaldatra.presentation.casino

import android.util.Log
import android.webkit.CookieManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.zaldatra.presentation.casino.customViews.CasinoCategoryHeaderView
import com.zaldatra.presentation.casino.customViews.GameHeaderView
import com.zaldatra.presentation.comingsoon.ComingSoonScreen
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.WebScreen
import com.zaldatra.presentation.webview.customviews.WebScreenActions
import com.zaldatra.presentation.webview.data.CategoryState
import com.zaldatra.ui.FontStyles
import com.zaldatra.ui.core.primaryColor

@Composable
fun CasinoScreen(
    viewModel: WebUrlsViewModel = hiltViewModel(),
    casinoArg: String = "",
    deeplinkUrlArgs: String = "",
    casinoScreenActions: CasinoScreenActions
) {
    // Computed once by remember, so later changes to affiliateData do not alter it; it serves both
    // as the fallback URL and as the comparison target for cookie syncing below.
    val casinoUrl = remember { viewModel.affiliateData.casinoLink + "/mobileall" }

    // Resolve the URL to load
    val webUrl = when {
        // A non-empty casinoArg wins over deeplinkUrlArgs, and either is appended to baseWebUrl
        // unchanged, so casinoArg "/game/1" gives baseWebUrl + "/game/1".
        casinoArg.isNotEmpty() -> viewModel.affiliateData.baseWebUrl + casinoArg
        deeplinkUrlArgs.isNotEmpty() -> viewModel.affiliateData.baseWebUrl + deeplinkUrlArgs
        else -> casinoUrl
    }
    // Reruns only when the resolved URL changes; for a URL other than the casino link, the casino
    // link's cookie is synced first and the target's second, so both URLs carry the session.
    LaunchedEffect(webUrl) {
        if (webUrl != casinoUrl) {
            viewModel.syncSessionCookie(CookieManager.getInstance(), casinoUrl)
        }
        viewModel.syncSessionCookie(CookieManager.getInstance(), webUrl)

    }

    val uiState by viewModel.uiState.collectAsState()
    val systemUiController = rememberSystemUiController()

    LaunchedEffect(uiState.toolbarMode) {
        val mode = uiState.toolbarMode
        // Any mode other than Empty, Loading and CategoryMode alike, is reported as fullscreen.
        val isFullScreen = mode !is CategoryState.Empty
        casinoScreenActions.onChangeFullscreenMode(isFullScreen)

        // While a game is shown the bottom navigation is hidden and the system bars take the game color.
        val isInGame = uiState.toolbarMode is CategoryState.Loading
        casinoScreenActions.updateBottomNavVisibility(!isInGame)
        systemUiController.setSystemBarsColor(color = if (isInGame) FontStyles.secondaryColor else primaryColor)
    }

    val toolbarMode = uiState.toolbarMode
    Log.d("WHG CasinoScreen", "Resolved path: ${webUrl}, casinoArg: $casinoArg, deeplinkArgs: $deeplinkUrlArgs, webUrl: ${uiState.webUrl}")
    Column {
        // Loading shows the game header, CategoryMode shows the category header with its title and
        // deposit amount, and Empty shows no header; WebScreen follows in the Column in every
        // case.
        when (toolbarMode) {
            is CategoryState.Loading -> {
                GameHeaderView(
                    onCloseClicked = casinoScreenActions.onBackFromGame,
                    whiteLabelling = FontStyles,
                )
            }
            is CategoryState.CategoryMode -> {
                CasinoCategoryHeaderView(
                    title = toolbarMode.title,
                    depositAmount = toolbarMode.depositAmount,
                    sessionInfo = uiState.sessionInfoTopBarState,
                    onBackClicked = casinoScreenActions.onBackFromGame,
                    onOpenQuickDeposit = casinoScreenActions.openDeposit,
                )
            }
            is CategoryState.Empty -> {
                // Full-screen web content only
            }
        }

        WebScreen(
            model = viewModel,
            actions = WebScreenActions(
                onClose = casinoScreenActions.onBack,
                navigateHome = casinoScreenActions.onBackFromGame,
                openDeposit = { casinoScreenActions.openDeposit() },
                startLoginFlow = casinoScreenActions.startLoginFlow,
                openPromotions = { activeId -> casinoScreenActions.openPromotions(activeId) },
                openCasino = { url -> viewModel.setWebPageUrl(viewModel.affiliateData.baseWebUrl + url)},
                loadSportsFromPromoMessage = { activeId -> casinoScreenActions.openSports(activeId) },
                openRegistration = casinoScreenActions.openRegistration,
                onBackFromGame = casinoScreenActions.onBackFromGame,
                openRewardsCta = {
                    // If User is not logged-in, they have to go login first,
                    // else its just normal call!
                    if (viewModel.isUserLoggedIn()) {
                        casinoScreenActions.openRewards()
                    } else {
                        casinoScreenActions.loginWithArgs()
                    }
                },
            ),
            url = webUrl,
            nativeAppName = "whg-native",
            bridgeName = "bridge",
        )

        // Always enabled, so system back never falls through to the default handler here and runs
        // onBackFromGame in every toolbar mode.
        BackHandler(enabled = true) {
            casinoScreenActions.onBackFromGame()
        }
    }

    // Emitted after the Column when the flag is set, alongside the web content rather than
    // replacing it.
    if (uiState.shouldShowComingSoon) {
        ComingSoonScreen()
    }
}
