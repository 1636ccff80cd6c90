package com.zaldatra.presentation.core.navigation

/**
 * Forwards the promotion id to the promo navigation callback.
 */
internal class PromotionIdHandler(
    private val onNavigateToPromo: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(promotionId: String) {
        // The id is forwarded unchanged, with no check, so an empty id reaches the callback too.
        onNavigateToPromo(promotionId)
    }
}
