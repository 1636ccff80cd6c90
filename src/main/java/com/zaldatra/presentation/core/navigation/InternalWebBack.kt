/*
 * Handles back by popping the top entry off the navigation back stack.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class InternalWebBack(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
