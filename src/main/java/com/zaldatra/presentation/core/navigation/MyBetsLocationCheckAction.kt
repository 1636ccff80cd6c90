/*
 * Runs a location permission check when invoked, handing LocationHandler the context, the
 * permission state from MainScreenViewContentActions, the NavHostController and the Login route
 * name.
 */
package com.zaldatra.presentation.core.navigation

import android.content.Context
import androidx.navigation.NavHostController
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class MyBetsLocationCheckAction(
    private val locationHandler: LocationHandler,
    private val context: Context,
    private val mainScreenViewContentActions: MainScreenViewContentActions,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        // The permission state is fetched on each call rather than at construction, so every check
        // uses whatever the getter returns at that moment.
        locationHandler.checkLocationPermission(
            context,
            mainScreenViewContentActions.getLocationPermissionState(),
            navController,
            NavigationRoutes.Login.routeName,
        )
    }
}
