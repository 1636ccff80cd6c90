/*
 * Navigates to the maintenance route when the maintenance flag turns true, unless that route is
 * already current.
 */
package com.zaldatra.presentation.core.mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.navigation.NavigationRoutes

@Composable
fun IsMaintenanceLaunchedEffect(
    isMaintenance: Boolean,
    currentDestination: NavDestination?,
    navController: NavHostController
) {
    // Reruns only when the flag changes, using the destination captured then; launchSingleTop
    // keeps repeated navigation from stacking maintenance entries.
    LaunchedEffect(isMaintenance) {
        if (isMaintenance &&
            currentDestination?.route != NavigationRoutes.Maintenance.routeName
        ) {
            navController.navigate(NavigationRoutes.Maintenance.routeName) {
                launchSingleTop = true
            }
        }
    }
}
