/*
 * Bundles a navigation route with optional argument text and a login-required flag.
 */
package com.zaldatra.presentation.core.navigation

data class ComplexNavigationRoute(
    val navRoute: NavigationRoutes,
    val optionalNavArgs: String? = null,
    val requiresLogin: Boolean = false,
)
