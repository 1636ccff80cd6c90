/*
 * Passes each promotion id unchanged to the callback supplied at construction.
 */
package com.zaldatra.presentation.core.navigation

internal class NavigateToPromoForwarder(
    private val onNavigateToPromo: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(promotionId: String) {
        onNavigateToPromo(promotionId)
    }
}
