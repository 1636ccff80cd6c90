package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class LoginPopBackStackOrUp(val navController: NavHostController) : Function0<Unit> {

    override fun invoke() {
        val routeName = NavigationRoutes.Login.routeName
        // Pops the back stack up to and including the login route; falls back to navigateUp() when nothing was popped
        // The nearest Login entry from the top is popped; with none on the stack a log line is
        // written and the result counts as not popped.
        val popped = navController.popBackStack(routeName, inclusive = true)
        if (!popped) {
            navController.navigateUp()
        }
    }
}
