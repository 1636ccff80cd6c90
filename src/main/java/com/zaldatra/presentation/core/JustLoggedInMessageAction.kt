/*
 * Records in the view model that the just-logged-in message has been shown.
 */
package com.zaldatra.presentation.core

// 最近登录弹窗
internal class JustLoggedInMessageAction(
    private val viewModel: MainScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setHasShownJustLoggedInMessage()
    }
}
