/*
 * Loads the sports section as web content, picking its URL from an explicit path, from deep-link
 * arguments or from the default sports link. Web page events go through WebScreenActions to the
 * SportScreenActions callbacks. Promo messages are the exception: they reload the page in place
 * through the view model. A coming-soon screen is composed as well when the UI state asks for it.
 */
package com.zaldatra.presentation.sport

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zaldatra.presentation.comingsoon.ComingSoonScreen
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.WebScreen
import com.zaldatra.presentation.webview.customviews.WebScreenActions
import com.zaldatra.ui.core.primaryColor

@Composable
fun SportScreen(
    model: WebUrlsViewModel = hiltViewModel(),
    sportsUrl: String = "",
    deeplinkUrlArgs: String = "",
    sportScreenActions: SportScreenActions,
) {
    // An explicit sportsUrl takes priority over deep-link args. For example, "live" gives
    // baseWebUrl + "/live", while args "?id=5" alone give sportsLink + "?id=5", with no slash
    // added.
    val sportScreenPath = if (sportsUrl.isNotEmpty()) {
        model.affiliateData.baseWebUrl + "/" + sportsUrl
    } else if (deeplinkUrlArgs.isNotEmpty()) {
        model.affiliateData.sportsLink + deeplinkUrlArgs
    } else {
        model.affiliateData.sportsLink
    }
    val uiState by model.uiState.collectAsState()
    // Runs on every recomposition, not only when the path changes.
    Log.d("WHG SportScreen", "Resolved path: $sportScreenPath, sportsUrl: $sportsUrl, deeplinkArgs: $deeplinkUrlArgs")
    WebScreen(
        model = model,
        actions = WebScreenActions(
            onClose = sportScreenActions.onBack,
            navigateHome = sportScreenActions.navigateHome,
            openDeposit = {
                sportScreenActions.openDeposit()
            },
            startLoginFlow = sportScreenActions.startLoginFlow,
            openPromotions = { url ->
                sportScreenActions.openPromotions(url)
            },
            openCasino = { url ->
                sportScreenActions.openCasino(url)
            },
            loadSportsFromPromoMessage = { promoUrl ->
                model.setWebPageUrl(model.affiliateData.baseWebUrl + promoUrl)
            },
            openRegistration = sportScreenActions.openRegistration,
            openRewardsCta = {
                if(model.isUserLoggedIn()) {
                    // Login is checked when the button is tapped, so users who are signed out are
                    // sent to log in instead of to rewards.
                    sportScreenActions.openRewards()
                } else {
                    sportScreenActions.loginWithArgs()
                }
            },
        ),
        modifier = Modifier.background(primaryColor, shape = RectangleShape),
        url = sportScreenPath,
        "whg-native",
        "bridge",
    )
    // Composed after WebScreen, so it follows the web content in the same parent.
    if (uiState.shouldShowComingSoon) {
        ComingSoonScreen()
    }
}
