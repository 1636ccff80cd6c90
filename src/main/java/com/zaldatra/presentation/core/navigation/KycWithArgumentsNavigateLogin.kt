/*
 * Runs updateJurisdiction first, then navigates to Login while popping the back stack up to the
 * graph's start destination, which stays on the stack.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class KycWithArgumentsNavigateLogin(
    val updateJurisdiction: () -> Unit,
    val navController: NavHostController
) : Function0<Unit> {

    override fun invoke() {
        updateJurisdiction()
        navController.navigate(NavigationRoutes.Login.routeName, PopUpToStartDestination(navController))
    }
}
