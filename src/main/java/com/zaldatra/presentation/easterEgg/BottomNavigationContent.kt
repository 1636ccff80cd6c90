package com.zaldatra.presentation.easterEgg

/**
 * Sealed, so a when over it must cover every subclass. AvailableVerticalsContent compares by
 * value, while ItemsContent compares by identity.
 */
sealed class BottomNavigationContent(val title: String) {
    /**
     * Simply render a list of static items
     */
    class ItemsContent(val items: List<Item>, header: String) : BottomNavigationContent(header)

    /**
     * Render a list of items dynamically based on the state that is collected from DataStore
     */
    data class AvailableVerticalsContent(
        val isSportsEnabled: Boolean,
        val isCasinoEnabled: Boolean,
        val areVerticalSettingsEnabled: Boolean
    ) : BottomNavigationContent("Available verticals")

    data class Item(val title: String, val value: String, val hasShortInformation: Boolean = false)
}
