package com.zaldatra.presentation.core.navigation

/**
 * Forwards the sports argument to the sports navigation callback.
 */
internal class SportsArgHandler(
    private val onNavigateToSports: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(sportsArg: String) {
        // The argument is forwarded as given, with no check, so an empty string passes through.
        onNavigateToSports(sportsArg)
    }
}
