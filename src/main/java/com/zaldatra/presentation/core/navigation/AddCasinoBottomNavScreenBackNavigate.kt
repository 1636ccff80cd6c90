package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class AddCasinoBottomNavScreenBackNavigate(
    private val navController: NavHostController,
    private val mainScreenViewContentActions: MainScreenViewContentActions
) : () -> Unit {
    override fun invoke() {
        // The property is read on every invoke, so a replaced lambda applies from the next call
        // on.
        val navigationDirectionForBack =
            mainScreenViewContentActions.getNavigationDirectionForBack
        // h() may give null; then null is passed to navigationDirectionForBack, which must still
        // return a direction.
        val currentDestination = navController.h()
        // Static navigate overload; the mask 6 leaves the omitted arguments at their defaults
        NavController.p(
            navController,
            navigationDirectionForBack(currentDestination?.j).routeName,
            null,
            6
        )
    }
}
