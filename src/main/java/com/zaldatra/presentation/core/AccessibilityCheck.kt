package com.zaldatra.presentation.core

import androidx.navigation.NavHostController

import kotlin.jvm.internal.Lambda

internal class AccessibilityCheck(
    private val mainScreenViewContentActions: MainScreenViewContentActions,
    private val navController: NavHostController,
    private val viewModel: MainScreenViewModel,
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Only the accessibility query is made; navController and viewModel are not touched.
     */
    override fun invoke() {
        mainScreenViewContentActions.isAccessibilityEnabled()
    }
}
