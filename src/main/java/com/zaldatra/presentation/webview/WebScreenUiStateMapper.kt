/*
 * Copies ten screen inputs one-to-one into a WebScreenUiState and renames several of them on the
 * way. It adds no logic, so only the caller's argument order decides which value lands in which
 * field.
 */
package com.zaldatra.presentation.webview

import com.zaldatra.presentation.core.session.SessionInfo
import com.zaldatra.presentation.webview.data.CategoryState
import com.zaldatra.presentation.webview.data.WebViewDataSource

internal class WebScreenUiStateMapper {
    /**
     * When changing either side, check the renamed pairs: isBonusChooserShowing fills
     * showFileChooser, topBarState fills toolbarMode, gamblingWarning fills gamblingWarningPair,
     * currentUrl fills webUrl, and showComingSoonImageBanner fills shouldShowComingSoon.
     */
    fun map(
        logOutDialogState: WebViewDataSource,
        shouldNavigateHomeAfterLogout: Boolean,
        shouldNavigateHomeOrToDeposit: Boolean,
        isBonusChooserShowing: Boolean,
        topBarState: CategoryState,
        shouldOpenQuickDeposit: Boolean,
        gamblingWarning: Pair<String, String>,
        currentUrl: String,
        showComingSoonImageBanner: Boolean,
        sessionInfoTopBarState: SessionInfo,
    ): WebScreenUiState = WebScreenUiState(
        logOutDialogState = logOutDialogState,
        shouldNavigateHomeAfterLogout = shouldNavigateHomeAfterLogout,
        shouldNavigateHomeOrToDeposit = shouldNavigateHomeOrToDeposit,
        showFileChooser = isBonusChooserShowing,
        toolbarMode = topBarState,
        shouldOpenQuickDeposit = shouldOpenQuickDeposit,
        gamblingWarningPair = gamblingWarning,
        webUrl = currentUrl,
        shouldShowComingSoon = showComingSoonImageBanner,
        sessionInfoTopBarState = sessionInfoTopBarState,
    )
}
