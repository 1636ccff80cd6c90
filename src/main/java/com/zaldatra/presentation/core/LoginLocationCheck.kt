/*
 * Runs a location permission check tied to the Login route. It hands the location handler the
 * context, the current permission state from the content actions, the nav controller and the Login
 * route name.
 */
package com.zaldatra.presentation.core

import android.content.Context

import androidx.navigation.NavHostController

import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.presentation.core.navigation.NavigationRoutes

internal class LoginLocationCheck(
    private val locationHandler: LocationHandler,
    private val context: Context,
    private val mainScreenViewContentActions: MainScreenViewContentActions,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // The permission state is read on each invocation rather than captured at construction, so
        // it always reflects the latest value.
        locationHandler.checkLocationPermission(
            context,
            mainScreenViewContentActions.getLocationPermissionState(),
            navController,
            NavigationRoutes.Login.routeName,
        )
    }
}
