/*
 * Sorts a navigation route name into a toolbar DestinationType by checking fixed sets of route
 * names in order, with LoginDestination as the fallback.
 */
package com.zaldatra.presentation.core.usecases

import com.zaldatra.presentation.core.navigation.NavigationRoutes
import com.zaldatra.ui.components.toolbar.DestinationType

class GetDestinationTypeByRouteUseCase {

    private val mainDestinations = setOf(
        NavigationRoutes.Casino.routeName,
        NavigationRoutes.LiveCasino.routeName,
        NavigationRoutes.SportsBook.routeName,
        NavigationRoutes.MyBets.routeName,
        NavigationRoutes.Promotions.routeName
    )
    private val secondaryDestinations = emptySet<String>()
    private val secondaryMenuDestinations = secondaryDestinations
    operator fun invoke(routeName: String): DestinationType {
        // Branches are tested top to bottom, so a route in several sets takes the first match. For
        // example, the Casino route name returns MainDestination, and a route found in no set
        // returns LoginDestination.
        return when {
            routeName in mainDestinations -> DestinationType.MainDestination
            routeName in secondaryDestinations -> DestinationType.SecondaryDestination
            routeName in secondaryMenuDestinations -> DestinationType.SecondaryMenuDestination
            else -> DestinationType.LoginDestination
        }
    }

}
