/*
 * Forwards a selected casino argument unchanged to the injected casino navigation callback.
 */
package com.zaldatra.presentation.core.navigation

class OnCasinoArgSelected(private val onNavigateToCasino: (String) -> Unit): (String) -> Unit {

    override fun invoke(casinoArg: String) {
        onNavigateToCasino(casinoArg)
    }
}
