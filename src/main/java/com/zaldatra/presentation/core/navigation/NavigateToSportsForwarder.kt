/*
 * Hands each sports argument unchanged to the callback supplied at construction.
 */
package com.zaldatra.presentation.core.navigation

internal class NavigateToSportsForwarder(
    private val onNavigateToSports: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(sportsArg: String) {
        onNavigateToSports(sportsArg)
    }
}
