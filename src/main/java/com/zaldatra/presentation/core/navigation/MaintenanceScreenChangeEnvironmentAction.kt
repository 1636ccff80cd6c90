/*
 * Navigation callback that opens the ChangeEnvironment route, but only while the
 * Defaults.IS_DEV_MENU_ENABLED flag is true.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import config.Defaults

internal class MaintenanceScreenChangeEnvironmentAction(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        // When the flag is false the call does nothing and gives the caller no feedback.
        if (Defaults.IS_DEV_MENU_ENABLED) {
            navController.navigate(
                NavigationRoutes.ChangeEnvironment.routeName,
            )
        }
    }
}
