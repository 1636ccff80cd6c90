/*
 * Compose side effect that restarts when deeplinkRoute changes but acts on getDeeplink, doing
 * nothing while that is null. For a held deeplink it logs the route, then asks for a location
 * permission check or clears the deeplink, and finally navigates to it.
 */
package com.zaldatra.presentation.core.mainscreen

import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.zaldatra.presentation.core.navigation.ComplexNavigationRoute
import com.zaldatra.presentation.core.navigation.NavigationRoutes

@Composable
fun DeepLinkLaunchedEffect(
    deeplinkRoute: ComplexNavigationRoute?,
    getDeeplink: ComplexNavigationRoute?,
    resetDeeplink: () -> Unit,
    checkLocationPermission: () -> Unit,
    navigate: (String) -> Unit
) {
    LaunchedEffect(deeplinkRoute) {
        getDeeplink?.let { externalDeeplink ->
            externalDeeplink.logRoute()
            // Login routes keep the deeplink and trigger the permission check; every other route
            // clears it. Navigation follows in both cases.
            if (externalDeeplink.containsRouteName()) {
                checkLocationPermission()
            } else {
                resetDeeplink()
            }
            navigate(externalDeeplink.getRoute())
        }
    }
}

private fun ComplexNavigationRoute.containsRouteName(): Boolean {
    // This is a substring test on the whole string, navArgs included, so a login name appearing in
    // the arguments also matches.
    return getRoute().contains(NavigationRoutes.Login.routeName)
}

private fun ComplexNavigationRoute.logRoute() {
    Log.e("### Deeplink", "Routing to deeplink: ${getRoute()}")
}

/**
 * Null optionalNavArgs yields a route ending in "?navArgs=" with nothing after it.
 */
private fun ComplexNavigationRoute.getRoute(): String {
    return "${this.navRoute.routeName}?navArgs=${this.optionalNavArgs.orEmpty()}"
}
