/*
 * Shows the live casino lobby as a web page under a header chosen by the view model's toolbar
 * mode. The same WebUrlsViewModel supplies both the UI state read here and the model that
 * WebScreen drives. Each toolbar mode also sets fullscreen mode, bottom navigation visibility and
 * the system bar colour through the caller's callbacks. A coming-soon screen can be added on top,
 * depending on a state flag.
 */
package com.zaldatra.presentation.livecasino

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import com.zaldatra.ui.core.secondaryColor
import com.zaldatra.ui.core.primaryColor
import androidx.compose.runtime.collectAsState

@Composable
fun LiveCasinoScreen(
    viewModel: WebUrlsViewModel = hiltViewModel(),
    liveCasinoScreenActions: LiveCasinoScreenActions,
) {
    // Recomposes whenever the view model emits a new UI state.
    val state by viewModel.uiState.collectAsState()
    val systemUiController = rememberSystemUiController()
    // Keyed on toolbarMode only, so these side effects rerun when the mode changes, not on every
    // state update.
    LaunchedEffect(state.toolbarMode) {
        // Loading gives fullscreen true, bottom nav hidden and secondaryColor bars. CategoryMode
        // gives fullscreen true, nav shown and primaryColor. Empty gives fullscreen false, nav
        // shown and primaryColor.
        liveCasinoScreenActions.onChangeFullscreenMode(state.toolbarMode !is CategoryState.Empty)
        liveCasinoScreenActions.updateBottomNavVisibility(state.toolbarMode !is CategoryState.Loading)
        systemUiController.setSystemBarsColor(
            color = when (state.toolbarMode) {
                is CategoryState.Loading -> secondaryColor
                else -> primaryColor
            }
        )
    }
    Column {
        // Binds the mode to a local val so the CategoryMode branch can read title and
        // depositAmount after the smart cast.
        when (val toolbarMode = state.toolbarMode) {
            is CategoryState.Loading -> GameHeaderView(
                onCloseClicked = liveCasinoScreenActions.onBackFromGame,
                whiteLabelling = FontStyles,
            )
            is CategoryState.CategoryMode -> CasinoCategoryHeaderView(
                title = toolbarMode.title,
                depositAmount = toolbarMode.depositAmount,
                sessionInfo = state.sessionInfoTopBarState,
                onBackClicked = liveCasinoScreenActions.onBackFromGame,
                liveCasinoScreenActions.onOpenQuickDeposit,
            )
            is CategoryState.Empty -> Unit
            else -> Unit
        }
        // Loads the lobby link from the view model's affiliate data, with close, home and login
        // wired to the caller's actions.
        WebScreen(
            model = viewModel, actions = WebScreenActions(
                onClose = liveCasinoScreenActions.onBack,
                navigateHome = liveCasinoScreenActions.onBackFromGame,
                startLoginFlow = liveCasinoScreenActions.startLoginFlow
            ),
            url = viewModel.affiliateData.liveCasinoLobbyLink,
            nativeAppName = "whg-native",
            bridgeName = "bridge"
        )
    }
    // Emitted after the column, so it is drawn on top of the header and the web view.
    if (state.shouldShowComingSoon) {
        ComingSoonScreen()
    }
}
