/*
 * Pops the current entry, then invokes onResetFirstLaunchDestination; the callback always runs
 * after the pop.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SignUpFirstLaunchReset(
    private val navController: NavHostController,
    private val onResetFirstLaunchDestination: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
        onResetFirstLaunchDestination()
    }
}
