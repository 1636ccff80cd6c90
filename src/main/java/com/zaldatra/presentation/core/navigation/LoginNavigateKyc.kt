/*
 * Same as LoginKycNavigation: the Boolean is interpolated as "?type=true" or "?type=false" after
 * the KYC route name.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class LoginNavigateKyc(val navController: NavHostController) : Function1<Boolean, Unit> {

    override fun invoke(type: Boolean) {
        navController.navigate("${NavigationRoutes.KYC.routeName}?type=$type")
    }
}
