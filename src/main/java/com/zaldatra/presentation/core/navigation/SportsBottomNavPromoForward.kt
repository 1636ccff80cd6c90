/*
 * Passes the promotion id unchanged to the injected onNavigateToPromo callback.
 */
package com.zaldatra.presentation.core.navigation

internal class SportsBottomNavPromoForward(
	private val onNavigateToPromo: (String) -> Unit
) : (String) -> Unit {
	override fun invoke(promotionId: String) = onNavigateToPromo(promotionId)
}
