/*
 * Navigates to the support route with default navigation options, pushing a new back-stack entry.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

class OpenSupportAction(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.navigate(route = NavigationRoutes.Support.routeName)
    }
}
