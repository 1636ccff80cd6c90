/*
 * Compose side effect that reruns whenever the current navigation destination changes. It either
 * pushes the onboarding route or reports the destination's route to onRouteChanged-style callback
 * onScreenRouteChanged.
 */
package com.zaldatra.presentation.core.mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.zaldatra.presentation.core.navigation.NavigationRoutes

@Composable
fun CurrentDestinationLaunchedEffect(
    currentDestination: NavDestination?,
    navController: NavController,
    shouldNavigateToOnBoarding: Boolean,
    isUserKycAndKbaApproved: Boolean,
    onScreenRouteChanged: (String) -> Unit
) {

    // Navigates to the onboarding screen when it is required and not already in the back stack;
    // otherwise reports the current route
    LaunchedEffect(currentDestination) {
        // Onboarding is considered only when both flags are true; if either is false the route is
        // just reported.
        if (shouldNavigateToOnBoarding && isUserKycAndKbaApproved) {
            // find returns null when no back stack entry has the onboarding route, so null means
            // onboarding has not been pushed yet.
            val onBoardingAlreadyInBackStack = navController.currentBackStack.value.find {
                it.destination.route == NavigationRoutes.OnBoarding.routeName
            }

            if (onBoardingAlreadyInBackStack == null) {
                // launchSingleTop stops a second onboarding copy from stacking on top if this
                // effect fires again while onboarding is showing.
                navController.navigate(NavigationRoutes.OnBoarding.routeName) {
                    launchSingleTop = true
                }
            } else {
                // A null destination or route is reported as an empty string.
                onScreenRouteChanged(currentDestination?.route.orEmpty())
            }
        } else {
            onScreenRouteChanged(currentDestination?.route.orEmpty())
        }
    }
}
