/*
 * Resolves the back target from the current route through MainScreenViewContentActions and
 * navigates to it, so back goes to a computed route rather than popping.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class PromotionsBottomNavWithArgumentsBackAction(
    private val navController: NavHostController,
    private val mainScreenViewContentActions: MainScreenViewContentActions,
) : () -> Unit {

    override fun invoke() = navigateBack()

    private fun navigateBack() {
        // A null current route is passed through as null when no destination is shown.
        navController.navigate(
            mainScreenViewContentActions.getNavigationDirectionForBack(
                navController.currentDestination?.route,
            ).routeName,
        )
    }
}
