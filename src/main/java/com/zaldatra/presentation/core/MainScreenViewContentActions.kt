/*
 * Groups the main screen's actions as function values, so content code can call them without
 * holding the objects that implement them. Some only trigger effects, such as fullscreen or retry,
 * while others return state like login, accessibility or location permission.
 */
package com.zaldatra.presentation.core

import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.presentation.core.navigation.NavigationRoutes

/**
 * Equality here compares each lambda by reference, so two instances built from freshly created
 * lambdas are never equal even when their behavior matches.
 */
data class MainScreenViewContentActions(
    val startBiometric: (() -> Unit, () -> Unit) -> Unit,
    val changeEnvironmentRestart: () -> Unit,
    val getLocationPermissionState: () -> LocationHandler.LocationPermissionState,
    val onProminentDisclosure: () -> Unit,
    val onCloseApp: () -> Unit,
    val setGeoErrors: (List<String>) -> Unit,
    val setStartGraphNavigationValue: (NavigationRoutes) -> Unit,
    val onExitFullscreenMode: () -> Unit,
    val onEnableFullscreenMode: () -> Unit,
    val updateBottomNavVisibility: (Boolean) -> Unit,
    val getNavigationDirectionForBack: (String?) -> NavigationRoutes,
    val retryGeo: () -> Unit,
    val resetDeepLink: () -> Unit,
    val isUserLoggedIn: () -> Boolean,
    val isAccessibilityEnabled: () -> Boolean,
    val setGameMode: (Boolean) -> Unit,
    val updateJurisdiction: () -> Unit,
)
