/*
 * Screen state carrying the bottom-navigation groups; it defaults to an empty list.
 */
package com.zaldatra.presentation.easterEgg.data

import com.zaldatra.presentation.easterEgg.BottomNavigationContent

data class EasterEggUiState(
    val groups: List<BottomNavigationContent> = emptyList(),
)
