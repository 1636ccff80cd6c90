/*
 * Builds bottom navigation state as a hot StateFlow that recomputes whenever the selected index,
 * the easter-egg settings or the available verticals change. The selected index lives in one
 * private MutableStateFlow shared by every flow that map returns, so setSelectedItemIndex updates
 * all of them.
 */
package com.zaldatra.presentation.core.customview.bottomNavigation

import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.model.AvailableVertical
import com.zaldatra.presentation.core.navigation.NavigationRoutes
import com.zaldatra.presentation.easterEgg.data.EasterEggDataStore
import com.zaldatra.ui.WhiteLabelBottomNavigationItemsUseCase
import settings.EasterEggSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class WHGBottomNavigationUiStateMapper(
    private val easterEggDataStore: EasterEggDataStore,
    private val userHandler: UserHandler,
    private val createBottomNavigationListItems: WhiteLabelBottomNavigationItemsUseCase
) {

    /**
     * Starts at 0, so the first item, Casino, is selected until setSelectedItemIndex is called.
     */
    private val mutableSelectedItemIndex = MutableStateFlow(0)

    fun map(scope: CoroutineScope): StateFlow<WhitelabelBottomNavigationUiState> {
        // combine emits only after all three sources have emitted once; until then, and from the
        // moment scope starts because sharing is eager, collectors see the empty default state.
        return combine(
            mutableSelectedItemIndex,
            easterEggDataStore.settings(),
            userHandler.getAvailableVerticals()
        ) { selectedItemIndex, easterEggSettings, availableVerticals ->
            mapUiState(
                selectedItemIndex,
                easterEggSettings,
                availableVerticals
            )
        }.stateIn(
            scope,
            SharingStarted.Eagerly,
            WhitelabelBottomNavigationUiState()
        )
    }

    fun setSelectedItemIndex(index: Int) {
        // The index is stored as given, with no check against the item count, so 5 with three
        // items reaches the UI state unchanged.
        mutableSelectedItemIndex.value = index
    }

    private fun mapUiState(
        selectedItemIndex: Int,
        easterEggSettings: EasterEggSettings,
        availableVerticals: List<AvailableVertical>
    ): WhitelabelBottomNavigationUiState {
        // The list always holds three entries in fixed order, so indexes 0, 1 and 2 map to Casino,
        // Live Casino and Promotions.
        val nextItems = buildList<WhitelabelBottomNavigationUiState.ItemWithInternalRoute> {
            add(
                WhitelabelBottomNavigationUiState.ItemWithInternalRoute(
                    itemInfo = createBottomNavigationListItems.casinoBottomNavigationItem,
                    route = NavigationRoutes.Casino
                )
            )
            add(
                WhitelabelBottomNavigationUiState.ItemWithInternalRoute(
                    itemInfo = createBottomNavigationListItems.liveNavigationItem,
                    route = NavigationRoutes.LiveCasino
                )
            )
            add(
                WhitelabelBottomNavigationUiState.ItemWithInternalRoute(
                    itemInfo = createBottomNavigationListItems.offersNavigationItem,
                    route = NavigationRoutes.Promotions.apply {
                        // routeTitle is set on NavigationRoutes.Promotions itself from the offers
                        // item label, so the route carries the same text as its tab.
                        routeTitle =
                            createBottomNavigationListItems.offersNavigationItem.label
                    }
                )
            )
        }

        return WhitelabelBottomNavigationUiState(
            items = nextItems,
            selectedItemIndex = selectedItemIndex
        )
    }
}
