/*
 * Shows the sign-up page in a WebScreen and sends the page's callbacks to the caller's
 * SignUpScreenActions. The page URL is the affiliate sign-up URL plus an optional uid and an
 * optional promo code. Once the view model's UI state asks for navigation, a balance of exactly
 * "$0.00" leads to the deposit screen and any other balance leads home. Cover page URLs that are
 * not PDFs are kept in overlayURL and passed to OverlayScreen until it closes. handleLocation runs
 * on every composition.
 */
package com.zaldatra.presentation.login

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.presentation.login.customViews.handleLocation
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.WebScreen
import com.zaldatra.presentation.webview.customviews.WebScreenActions
import com.zaldatra.presentation.webview.openUrl
import com.zaldatra.ui.PurpleColors

@Composable
fun SignUpScreen(
    model: WebUrlsViewModel = hiltViewModel(),
    signUpPromoId: String,
    locationHandler: LocationHandler,
    signUpScreenActions: SignUpScreenActions,
    advertisingId: String? = null
) {
    // An empty string means no overlay. openCoverPage sets this value and OverlayScreen's onClose
    // clears it.
    var overlayURL by remember { mutableStateOf("") }
    val uiState by model.uiState.collectAsState()
    val activityContext = LocalContext.current

    handleLocation(
        locationHandler = locationHandler,
        onProminentDisclosure = { signUpScreenActions.onProminentDisclosure() },
        locationPermissionState = signUpScreenActions.locationPermissionState
    )

    Log.d("WHG", "SIGN UP - arguments $signUpPromoId $advertisingId")

    // A null or empty advertisingId adds no uid parameter. Any other value is appended after "?".
    val signUpUrl = if (advertisingId.isNullOrEmpty()) model.affiliateData.signUpUrl else model.affiliateData.signUpUrl+"?uid=$advertisingId"

    // The promo code is joined with "&" after the uid, else with "?"; for example, "…/signup?uid=a1" with promo "P5" becomes
    // "…/signup?uid=a1&promoCode=P5".
    val urlWithData = if (signUpPromoId.isNotEmpty()) "$signUpUrl${if ('?' in signUpUrl) "&" else "?"}promoCode=$signUpPromoId" else signUpUrl

    // The effect is keyed on the flag, so it runs again only when the flag changes. The inner
    // check skips the false case, including the first composition.
    LaunchedEffect(uiState.shouldNavigateHomeOrToDeposit) {
        if(uiState.shouldNavigateHomeOrToDeposit) {
            // Users with an empty balance are sent to the deposit screen first
            if (model.userHandler.balance == "$0.00") {
                signUpScreenActions.onOpenDeposit()
            } else {
                signUpScreenActions.navigateHome()
            }
        }
    }
    // Closing or starting login marks the user logged out before delegating. Registration success
    // marks the user logged in. navigateHome repeats the balance check from the effect above.
    WebScreen(
        model = model,
        actions = WebScreenActions(
            onClose = {
                model.updateUserLoggedInState(UserHandler.UserLoggedInState.LoggedOut)
                signUpScreenActions.onClose()
            },
            navigateHome = {
                if(model.userHandler.balance == "$0.00") {
                    signUpScreenActions.onOpenDeposit()
                } else {
                    signUpScreenActions.navigateHome()
                }
            },
            startLoginFlow = {
                model.updateUserLoggedInState(UserHandler.UserLoggedInState.LoggedOut)
                signUpScreenActions.startLoginFlow()
            },
            openCoverPage = { url ->
                if (url.contains(".pdf")){
                    // PDF links are opened through openUrl on the activity context instead of the
                    // overlay.
                    activityContext.openUrl(url = url)
                } else {
                    // A non-empty value makes OverlayScreen show this URL.
                    overlayURL = url
                }

            },
            onRegistrationSuccess = {
                model.updateUserLoggedInState(UserHandler.UserLoggedInState.LoggedIn)
            }
        ),
        modifier = Modifier
            .background(PurpleColors.purpleColor, RectangleShape),
        url = urlWithData,
        nativeAppName = "whg-native",
        bridgeName = "bridge",
        initialLoad = true
    )

    // OverlayScreen receives the current overlayURL, and its onClose resets the value to empty.
    OverlayScreen(
        viewModel = model,
        overlayURL = overlayURL,
        onClose = {
            overlayURL = ""
        }
    )
}
