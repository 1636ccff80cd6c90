/*
 * Forwards the casino argument unchanged to the injected onNavigateToCasino callback.
 */
package com.zaldatra.presentation.core.navigation

internal class SportsBottomNavCasinoForward(
	private val onNavigateToCasino: (String) -> Unit
) : (String) -> Unit {
	override fun invoke(casinoArg: String) = onNavigateToCasino(casinoArg)
}
