/*
 * Forwards a sport URL unchanged to the injected onNavigateToSports callback.
 */
package com.zaldatra.presentation.core.navigation

internal class PromotionsBottomNavSportNavigator(
    private val onNavigateToSports: (sportUrl: String) -> Unit,
) : (String) -> Unit {

    override fun invoke(sportUrl: String) {
        onNavigateToSports(sportUrl)
    }
}
