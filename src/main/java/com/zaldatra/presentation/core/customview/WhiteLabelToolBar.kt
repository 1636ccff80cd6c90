/*
 * Draws the app toolbar only while isVisible is true, tinting the system bars with primaryColor
 * and passing title, session, header, accent colours and last-login data to ToolBar. The action
 * slot switches on isUserLoggedIn, and every click handler comes from the one WHGToolBarActions
 * bundle.
 */
package com.zaldatra.presentation.core.customview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.zaldatra.presentation.core.domain.MainScreenUiState
import com.zaldatra.presentation.core.session.SessionInfo
import com.zaldatra.ui.AccentColors
import com.zaldatra.ui.components.toolbar.LoggedInToolbarActions
import com.zaldatra.ui.components.toolbar.LoggedOutToolbarActions
import com.zaldatra.ui.components.toolbar.ToolBar
import com.zaldatra.ui.core.primaryColor

@Composable
@Suppress("LongMethod", "LongParameterList")
fun WhiteLabelToolBar(
    isVisible: Boolean,
    isUserLoggedIn: Boolean,
    depositAmount: String,
    isLogoFocused: Boolean,
    title: String,
    header: MainScreenUiState.Header?,
    sessionInfo: SessionInfo?,
    whgToolBarActions: WHGToolBarActions,
    whiteLabelling: AccentColors,
    lastLoginInfo: MainScreenUiState.LastLoginInfo?,
    onJustLoggedInMessageShown: () -> Unit
) {
    // When isVisible is false nothing is composed, so neither the toolbar nor the system bar
    // colour change happens.
    if (isVisible) {
        val systemUiController = rememberSystemUiController()
        // Keyed on Unit, the effect runs once each time this branch enters composition, so hiding
        // and showing the toolbar again repeats it.
        LaunchedEffect(Unit) {
            systemUiController.setSystemBarsColor(primaryColor)
        }

        ToolBar(
            title = title,
            sessionInfo = sessionInfo,
            shouldFocusOnLogo = isLogoFocused,
            onOpenDrawerMenu = whgToolBarActions.onOpenDrawerMenu,
            actions = {
                if (isUserLoggedIn) {
                    // Logged-in users see the deposit amount with account and quick-deposit
                    // actions; otherwise login and sign-up actions are shown.
                    LoggedInToolbarActions(
                        depositAmount = depositAmount,
                        onMyAccount = whgToolBarActions.onMyAccount,
                        onOpenQuickDeposit = whgToolBarActions.onOpenQuickDeposit
                    )
                } else {
                    LoggedOutToolbarActions(
                        onLogin = whgToolBarActions.onLogin,
                        onSignUp = whgToolBarActions.onSignUp
                    )
                }
            },
            onLogoClicked = whgToolBarActions.onLogoClicked,
            onRGIconClicked = whgToolBarActions.onRgIconClicked,
            header = header,
            whiteLabelling = whiteLabelling,
            lastLoginInfo = lastLoginInfo,
            onJustLoggedInMessageShown = onJustLoggedInMessageShown
        )
    }
}
