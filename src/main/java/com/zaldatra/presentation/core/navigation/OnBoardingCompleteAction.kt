/*
 * Onboarding completion callback that first runs the injected onUserNavigatedToOnBoarding hook and
 * then calls navigateUp to leave the screen.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class OnBoardingCompleteAction(
    private val onUserNavigatedToOnBoarding: () -> Unit,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        onUserNavigatedToOnBoarding()

        navController.navigateUp()
    }
}
