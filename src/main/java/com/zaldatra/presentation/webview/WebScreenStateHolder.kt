/*
 * Pairs the view model state handler, session info provider and user handler with six mutable
 * flows for web screen state. All of them are public vals, so any code that holds this instance
 * can read or write them directly.
 */
package com.zaldatra.presentation.webview

import com.zaldatra.domain.core.UserHandler
import com.zaldatra.presentation.core.base.BaseViewModelStateHandler
import com.zaldatra.presentation.core.session.SessionInfoProvider
import com.zaldatra.presentation.webview.data.CategoryState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the mutable state flows of the web screen.
 */
class WebScreenStateHolder(
    val baseViewModelStateHandler: BaseViewModelStateHandler,
    val sessionInfoProvider: SessionInfoProvider,
    val userHandler: UserHandler
) {

    /**
     * Each flow below starts from a neutral value: false, empty strings or CategoryState.Empty.
     */
    val isFileChooserShown = MutableStateFlow(false)
    val isLogOutDialogShown = MutableStateFlow(false)
    val isQuickDepositOpen = MutableStateFlow(false)
    /**
     * Both strings start empty.
     */
    val gamblingWarning = MutableStateFlow(Pair("", ""))
    val webUrlState = MutableStateFlow("")
    val toolbarModeState = MutableStateFlow <CategoryState> (CategoryState.Empty)
}
