/*
 * Builds three bottom-navigation entries (casino, live and offers), each with a localized label,
 * an icon and a fixed id from 1 to 3. Each entry is created lazily, so its label is read from the
 * resource provider on first access and then reused.
 */
package com.zaldatra.ui

import com.jackpocket.casino.R
import com.zaldatra.presentation.core.helper.ResourceProvider
import com.zaldatra.presentation.core.helper.ResourceProviderImpl
import com.zaldatra.ui.components.navigation.BottomNavigationItemInfo

class WhiteLabelBottomNavigationItemsUseCase(resourceProvider: ResourceProviderImpl) {
    private val resourceProvider: ResourceProvider = resourceProvider

    /**
     * The label string is fixed at first access, and a later locale change does not refresh it.
     */
    val casinoBottomNavigationItem by lazy {
        BottomNavigationItemInfo(
            this.resourceProvider.getString(R.string.casino_tmp),
            R.drawable.ic_casino,
            id = 1,
        )
    }

    val liveNavigationItem by lazy {
        BottomNavigationItemInfo(
            this.resourceProvider.getString(R.string.bottom_navigation_live),
            R.drawable.ic_live,
            id = 2,
        )
    }

    val offersNavigationItem by lazy {
        BottomNavigationItemInfo(
            this.resourceProvider.getString(R.string.bottom_navigation_offers),
            R.drawable.ic_offers,
            id = 3,
        )
    }
}
