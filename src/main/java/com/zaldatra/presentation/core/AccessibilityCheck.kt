/*
 * A no-argument callback that asks the main screen's content actions whether accessibility is
 * enabled, and does not keep the answer.
 */
package com.zaldatra.presentation.core

import androidx.navigation.NavHostController

internal class AccessibilityCheck(
    private val mainScreenViewContentActions: MainScreenViewContentActions,
    private val navController: NavHostController,
    private val viewModel: MainScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        mainScreenViewContentActions.isAccessibilityEnabled()
    }
}
