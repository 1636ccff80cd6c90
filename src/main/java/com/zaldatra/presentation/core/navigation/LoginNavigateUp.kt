/*
 * Calls navigateUp on the controller and drops its Boolean result, so callers cannot tell whether
 * anything moved.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class LoginNavigateUp(val navController: NavHostController) : Function0<Unit> {

    override fun invoke() {
        navController.navigateUp()
    }
}
