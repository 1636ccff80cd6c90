/*
 * Runs LocationHandler's permission check with the context, the nav controller, the Login route
 * name and a permission state fetched from MainScreenViewContentActions anew on every invoke, not
 * captured at construction.
 */
package com.zaldatra.presentation.core.navigation

import android.content.Context
import androidx.navigation.NavHostController
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class SportsBottomNavigationLocationCheck(
    private val locationHandler: LocationHandler,
    private val context: Context,
    private val mainScreenViewContentActions: MainScreenViewContentActions,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Routing to Login is left to the handler.
        locationHandler.checkLocationPermission(
            context,
            mainScreenViewContentActions
                .getLocationPermissionState
                .invoke(),
            navController,
            NavigationRoutes.Login.routeName,
        )
    }
}
