/*
 * Navigation callback that delegates entirely to the openDeposit extension on the
 * NavHostController it was built with.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class MyBetsDepositNavigation(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.openDeposit()
    }
}
