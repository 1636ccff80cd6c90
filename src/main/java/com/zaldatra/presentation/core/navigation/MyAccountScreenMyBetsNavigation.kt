/*
 * Navigation callback that pushes the MyBets route with default options, so repeated calls can
 * stack duplicate entries.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class MyAccountScreenMyBetsNavigation(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            NavigationRoutes.MyBets.routeName,
        )
    }
}
