/*
 * Leaves reset password for Login, adding showResetPasswordToast=true to the route.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class ResetPassLoginNavigator(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Popping first keeps the current screen from staying beneath Login on the back stack.
        navController.popBackStack()
        navController.navigate("${NavigationRoutes.Login.routeName}?showResetPasswordToast=true")
    }
}
