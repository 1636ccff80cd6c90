/*
 * Appends the flag as a query parameter to the KYC route, so invoking with true navigates to "<KYC
 * route>?type=true".
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class LoginKycNavigation(val navController: NavHostController) : Function1<Boolean, Unit> {

    override fun invoke(type: Boolean) {
        navController.navigate("${NavigationRoutes.KYC.routeName}?type=$type")
    }
}
