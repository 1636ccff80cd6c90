/*
 * Shows the forgotten-password web page in a WebScreen, building its URL from the view model's
 * affiliate data and any deeplink arguments passed in.
 */
package com.zaldatra.presentation.login.features.forgottenPassword

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.WebScreen
import com.zaldatra.presentation.webview.customviews.WebScreenActions
import com.zaldatra.ui.PurpleColors

@Composable
fun ResetPasswordScreen(
    viewModel: WebUrlsViewModel = hiltViewModel(),
    startLoginFlow: () -> Unit,
    onClose: () -> Unit,
    deeplinkUrlArgs: String = "",
) {
    // Non-empty arguments go straight after the base URL and are followed by a fixed require
    // parameter. For example, base "/reset" with "?t=1" gives "/reset?t=1&require=dob,ssnMatch".
    // An empty string keeps the bare base URL.
    val endPath =
        if (deeplinkUrlArgs.isNotEmpty()) "${viewModel.affiliateData.forgottenPasswordUrl}$deeplinkUrlArgs&require=dob,ssnMatch" else viewModel.affiliateData.forgottenPasswordUrl

    Log.e("WHG Reset pass", "Resolved path: $endPath,deeplinkArgs: $deeplinkUrlArgs")

    // navigateHome does nothing here, closing and starting login go to the caller's callbacks, and
    // the close button is always shown.
    WebScreen(
        model = viewModel,
        actions = WebScreenActions(
            navigateHome = {},
            onClose = onClose,
            startLoginFlow = startLoginFlow,
        ),
        modifier = Modifier
            .background(PurpleColors.purpleColor),
        url = endPath,
        "whg-native",
        "bridge",
        shouldDisplayCloseButton = true
    )
}
