/*
 * Holds the bottom navigation items, each pairing display info with a route, plus the selected
 * position, defaulting to an empty list and index 0.
 */
package com.zaldatra.presentation.core.customview.bottomNavigation

import com.zaldatra.presentation.core.navigation.NavigationRoutes
import com.zaldatra.ui.components.navigation.BottomNavigationItemInfo

data class WhitelabelBottomNavigationUiState(
    val items: List<ItemWithInternalRoute> = emptyList(),
    val selectedItemIndex: Int = 0,
) {
    data class ItemWithInternalRoute(
        val itemInfo: BottomNavigationItemInfo,
        val route: NavigationRoutes
    )
}
