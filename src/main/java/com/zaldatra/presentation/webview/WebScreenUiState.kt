/*
 * Holds an immutable snapshot of the web screen's state. Every property has a default, so
 * WebScreenUiState() gives the initial state. The shared fields start from the same values as
 * WebScreenStateHolder's flows.
 */
package com.zaldatra.presentation.webview

import com.zaldatra.presentation.core.session.SessionInfo
import com.zaldatra.presentation.webview.data.CategoryState
import com.zaldatra.presentation.webview.data.WebViewDataSource

/**
 * Copying an instance with copy() changes only the named properties and keeps the rest.
 */
data class WebScreenUiState(
    val logOutDialogState: WebViewDataSource = WebViewDataSource.WebViewNoOp,
    val shouldNavigateHomeAfterLogout: Boolean = false,
    val shouldNavigateHomeOrToDeposit: Boolean = false,
    val showFileChooser: Boolean = false,
    val toolbarMode: CategoryState = CategoryState.Empty,
    val shouldOpenQuickDeposit: Boolean = false,

    val gamblingWarningPair: Pair<String, String> = Pair("", ""),
    val webUrl: String = "",
    val shouldShowComingSoon: Boolean = false,
    val sessionInfoTopBarState : SessionInfo? = null
)
