package com.zaldatra.presentation.easterEgg

/**
 * Sealed, so a when over it must cover every subclass. DynamicBottomNavigationContent compares by
 * value, while ItemsContent compares by identity.
 */
sealed class BottomNavigationContent(val title: String) {
    /**
     * Simply render a list of static items
     */
    class ItemsContent(val items: List<Item>, title: String) : BottomNavigationContent(title)

    /**
     * Render a list of items dynamically based on the state that is collected from DataStore
     */
    data class DynamicBottomNavigationContent(
        val isSportsEnabled: Boolean,
        val isCasinoEnabled: Boolean,
        val areVerticalSettingsEnabled: Boolean
    ) : BottomNavigationContent("Available verticals")

    data class Item(val title: String, val value: String, val hasShortInformation: Boolean = false)
}
