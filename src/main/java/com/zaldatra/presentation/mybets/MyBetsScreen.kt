/*
 * Shows the My Bets area: a login prompt for logged-out users, or a web view of the betting
 * history for logged-in users. MyBetsScreen picks the branch, and both branches send close and
 * login actions back to the caller. A coming-soon screen is also drawn whenever the web view
 * model's state asks for it.
 */
package com.zaldatra.presentation.mybets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jackpocket.casino.R
import com.zaldatra.presentation.comingsoon.ComingSoonScreen
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.WebScreen
import com.zaldatra.presentation.webview.customviews.WebScreenActions
import com.zaldatra.ui.core.heavySecondaryFont
import com.zaldatra.ui.core.hyperlinkSpanStyle
import com.zaldatra.ui.core.normalSpanStyle

@Composable
fun MyBetsScreen(
    myBetsViewModel: MyBetsViewModel = hiltViewModel(),
    webViewModel: WebUrlsViewModel = hiltViewModel(),
    onBack: () -> Unit,
    startLoginFlow: () -> Unit,
    openDeposit: () -> Unit,
) {
    // The login state is read once, on first composition, and then kept by remember. A later
    // change to loggedInFlow does not switch branches while this screen stays in composition.
    val isLoggedIn by remember { mutableStateOf(myBetsViewModel.loggedInFlow.value) }
    val webViewState = webViewModel.uiState.collectAsState()

    if (!isLoggedIn) {
        MyBetLoginPromptScreen(
            startLoginFlow = startLoginFlow,
            onClose = onBack,
        )
    } else {
        MyBetsWebview(
            webViewModel = webViewModel,
            onClose = onBack,
            startLoginFlow = startLoginFlow,
            openDeposit = openDeposit,
        )
    }

    // This is emitted after whichever branch was chosen, so it appears in both the logged-in and
    // logged-out cases.
    if (webViewState.value.shouldShowComingSoon) ComingSoonScreen()
}

@Composable
fun MyBetsWebview(
    webViewModel: WebUrlsViewModel,
    onClose: () -> Unit,
    startLoginFlow: () -> Unit,
    openDeposit: () -> Unit,
) {
    // The page loaded is the affiliate's betting-history link. Both onClose and navigateHome leave
    // this screen through the same callback.
    WebScreen(
        model = webViewModel,
        actions = WebScreenActions(
            onClose = onClose,
            navigateHome = onClose,
            openDeposit = { openDeposit() },
            startLoginFlow = startLoginFlow,
        ),
        url = webViewModel.affiliateData.bettingHistoryLink,
        nativeAppName = "whg-native",
        bridgeName = "bridge",
    )
}

@Composable
fun MyBetLoginPromptScreen(
    startLoginFlow: () -> Unit,
    onClose: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Text(
                modifier = Modifier.padding(start = 0.dp, top = 118.dp, end = 0.dp, bottom = 15.dp),
                text = stringResource(R.string.MyBets_NoBetsAvailable),
                style = heavySecondaryFont.copy(fontSize = 20.sp),
            )
            // Guards against starting the login flow more than once
            val clickable = remember { mutableStateOf(true) }

            // The prompt is built from three string resources, and only the middle one has the
            // hyperlink style. The click handler below ignores the tap offset, so tapping any part
            // of the text counts.
            val annotatedString = buildAnnotatedString {
                withStyle(normalSpanStyle) { append(stringResource(R.string.MyBets_LoginPrompt_Part_1)) }
                withStyle(hyperlinkSpanStyle) { append(stringResource(R.string.MyBets_LoginPrompt_Part_2)) }
                withStyle(normalSpanStyle) { append(stringResource(R.string.MyBets_LoginPrompt_Part_3)) }
            }

            ClickableText(
                text = annotatedString,
                modifier = Modifier.semantics {
                    // The button role and the accessibility click action are only added while the
                    // flag is true, so after the first activation the text no longer presents
                    // itself as a button.
                    if (clickable.value) {
                        role = Role.Button
                        onClick {
                            // The flag is cleared before the login flow starts, which blocks a
                            // repeat while that call runs.
                            clickable.value = false
                            startLoginFlow()
                            true
                        }
                    }
                },
                onClick = {
                    if (clickable.value) {
                        // This mirrors the accessibility path. The flag stays false for as long as
                        // this composable remains composed.
                        clickable.value = false
                        startLoginFlow()
                    }
                },
            )
            // Always enabled, so system back closes the prompt through onClose.
            BackHandler(true, onClose)
        }
    }
}
