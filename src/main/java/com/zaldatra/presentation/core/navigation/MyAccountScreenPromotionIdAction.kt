/*
 * Adapts the injected openPromotionsScreen function to a (String) -> Unit callback, passing the
 * promotion id through unchanged.
 */
package com.zaldatra.presentation.core.navigation

internal class MyAccountScreenPromotionIdAction(
    private val openPromotionsScreen: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(promotionId: String) {
        openPromotionsScreen(promotionId)
    }
}
