package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

// NavController, NavGraph, NavDestination, NavBackStackEntry and NavOptionsBuilder members under the
// R8 names the decompiled navigation callbacks of this package use.
internal fun NavController.r() = popBackStack()
internal fun NavController.q() = navigateUp()
internal fun NavController.m(destinationId: Int) = navigate(destinationId)
internal fun NavController.j() = graph
internal fun NavController.h() = currentDestination
internal fun NavController.o(route: String, builder: NavOptionsBuilder.() -> Unit) = navigate(route, builder)

/** navigate(route) in its static `$default` form: the mask leaves navOptions and extras at their defaults. */
@Suppress("UNUSED_PARAMETER")
internal fun NavController.Companion.p(navController: NavController, route: String, navOptions: NavOptions?, mask: Int) =
    navController.navigate(route)

internal fun NavGraph.Companion.findStartDestination(graph: NavGraph) = graph.findStartDestination()
internal val NavGraph.m get() = startDestinationId
internal val NavDestination.j get() = route
internal val NavDestination.i get() = id
internal fun NavBackStackEntry.a() = arguments
internal var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) { launchSingleTop = value }
