/*
 * Asks LocationHandler to check location permission, passing the context, the permission state
 * read from MainScreenViewContentActions on each call, the nav controller and the Login route
 * name.
 */
package com.zaldatra.presentation.core.navigation

import android.content.Context
import androidx.navigation.NavHostController
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class SportsBottomNavLocationCheck(
	private val locationHandler: LocationHandler,
	private val context: Context,
	private val mainScreenViewContentActions: MainScreenViewContentActions,
	private val navController: NavHostController,
) : () -> Unit {
	override fun invoke() {
		// Any navigation to Login is left to checkLocationPermission.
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
