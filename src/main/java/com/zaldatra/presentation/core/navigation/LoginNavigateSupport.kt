/*
 * No-argument callback that pushes the Support route onto the back stack with default options.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class LoginNavigateSupport(val navController: NavHostController) : Function0<Unit> {

    override fun invoke() {
        navController.navigate(NavigationRoutes.Support.routeName)
    }
}
