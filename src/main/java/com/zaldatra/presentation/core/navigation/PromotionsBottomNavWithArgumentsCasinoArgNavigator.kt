/*
 * Passes a casino argument straight through to onNavigateToCasino.
 */
package com.zaldatra.presentation.core.navigation

internal class PromotionsBottomNavWithArgumentsCasinoArgNavigator(
    private val onNavigateToCasino: (casinoArg: String) -> Unit,
) : (String) -> Unit {

    override fun invoke(casinoArg: String) {
        onNavigateToCasino(casinoArg)
    }
}
