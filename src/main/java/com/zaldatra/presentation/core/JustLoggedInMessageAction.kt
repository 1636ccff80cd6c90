package com.zaldatra.presentation.core

import kotlin.jvm.internal.Lambda

// 最近登录弹窗
internal class JustLoggedInMessageAction(
    private val viewModel: MainScreenViewModel,
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Only records in the view model that the message has been shown.
     */
    override fun invoke() {
        viewModel.setHasShownJustLoggedInMessage()
    }
}
