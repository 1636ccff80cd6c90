/*
 * Back action that pops the top back-stack entry; if nothing can be popped, the false result is
 * ignored.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class MyAccountScreenBackAction(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
