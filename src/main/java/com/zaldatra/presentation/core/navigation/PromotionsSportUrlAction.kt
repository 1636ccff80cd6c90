/*
 * Adapts the injected onNavigateToSports function to a (String) -> Unit callback, forwarding the
 * sport URL unchanged.
 */
package com.zaldatra.presentation.core.navigation

internal class PromotionsSportUrlAction(
    private val onNavigateToSports: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(sportUrl: String) {
        onNavigateToSports(sportUrl)
    }
}
