/*
 * Forwards a selected promotion id unchanged to the injected promotion navigation callback.
 */
package com.zaldatra.presentation.core.navigation

class OnPromotionSelected(private val onNavigateToPromo: (String) -> Unit): (String) -> Unit {

    override fun invoke(promotionId: String) {
        onNavigateToPromo(promotionId)
    }
}
