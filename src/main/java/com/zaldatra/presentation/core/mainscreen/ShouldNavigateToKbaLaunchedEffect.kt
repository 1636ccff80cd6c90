/*
 * Navigates to the KYC route each time the KBA flag turns true; when it turns false the effect
 * restarts but does nothing.
 */
package com.zaldatra.presentation.core.mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.zaldatra.presentation.core.navigation.NavigationRoutes

@Composable
fun ShouldNavigateToKbaLaunchedEffect(
    shouldNavigateToKba: Boolean,
    navigate: (String) -> Unit
) {
    LaunchedEffect(shouldNavigateToKba) {
        if (shouldNavigateToKba) {
            navigate(getRoute(shouldNavigateToKba))
        }
    }
}

/**
 * Because this is only called with true, the built route always ends in ?type=true.
 */
private fun getRoute(type :Boolean) = NavigationRoutes.KYC.routeName + "?type=$type"
