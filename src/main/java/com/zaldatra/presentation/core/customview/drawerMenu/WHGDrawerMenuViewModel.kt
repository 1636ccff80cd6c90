/*
 * Turns jurisdiction menu data into drawer content and turns clicks into one pending navigation
 * action. At construction it combines the main menu items with the gambling pair, builds the
 * dynamic menu and pushes it into the mapper, whose merged state is exposed as content. The
 * observer calls onLinkOpened after acting on an action. A StateFlow skips a value equal to its
 * current one, so the same action can only fire again after this reset to None.
 */
package com.zaldatra.presentation.core.customview.drawerMenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldatra.domain.usecases.GetRegulatoryInfoPerJurisdictionUseCase
import com.zaldatra.presentation.core.customview.StaticDrawerNavigationId
import com.zaldatra.presentation.core.usecases.LoadMainMenuItemsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class WHGDrawerMenuViewModel(
    getRegulatoryInfoPerJurisdictionUseCase: GetRegulatoryInfoPerJurisdictionUseCase,
    private val loadMainMenuItemsUseCase: LoadMainMenuItemsUseCase,
    private val uiStateMapper: WhitelabelDrawerMenuUiStateMapper,
) : ViewModel() {

    /**
     * Combine waits until both flows have emitted once, then rebuilds on each new value of either;
     * collection lasts as long as viewModelScope.
     */
    init {
        getRegulatoryInfoPerJurisdictionUseCase.mainMenuItems
            .combine(getRegulatoryInfoPerJurisdictionUseCase.gamblingPair) { mainMenu, options ->
                uiStateMapper.updateDynamicContent(loadMainMenuItemsUseCase(mainMenu, options))
            }
            .launchIn(viewModelScope)
    }

    interface NavigationAction {
        object None : NavigationAction
        data class InAppNavigation(val id: StaticDrawerNavigationId) : NavigationAction
        data class WebUrlsNavigation(val url: String, val title: String = "") : NavigationAction
        data class LocalIntentUrlNavigation(val url: String) : NavigationAction
    }

    /**
     * Collected eagerly in viewModelScope, so onItemClicked can read its latest value
     * synchronously.
     */
    val content = uiStateMapper.map(viewModelScope)

    private val mutableNavigationAction = MutableStateFlow<NavigationAction>(NavigationAction.None)

    val navigationAction = mutableNavigationAction.asStateFlow()

    fun onItemClicked(idItem: Int) {
        // An id equal to a StaticDrawerNavigationId ordinal is a static item, for example 0 maps
        // to the first constant; any other id is treated as dynamic.
        val id = StaticDrawerNavigationId.values().firstOrNull { it.ordinal == idItem }

        if (id != null) {
            mutableNavigationAction.value = NavigationAction.InAppNavigation(id)
        } else {
            // Dynamic items are resolved through the URL configured for their id
            val url = uiStateMapper.urlToIdMap[idItem] ?: ""
            // An id absent from the map gives an empty URL, which falls through to
            // LocalIntentUrlNavigation with that empty string.
            when {
                url.contains("show_zendesk_window") -> mutableNavigationAction.value =
                    NavigationAction.InAppNavigation(StaticDrawerNavigationId.Support)

                else -> {
                    if (url.startsWith(prefix = "http")) {
                        // The title comes from the first item with the same id across all groups,
                        // or is empty if there is none.
                        val itemTitle = content.value.groups.flatMap { it.items }
                            .firstOrNull { it.id == idItem }

                        mutableNavigationAction.value =
                            NavigationAction.WebUrlsNavigation(url, itemTitle?.text ?: "")
                    } else {
                        mutableNavigationAction.value =
                            NavigationAction.LocalIntentUrlNavigation(url)
                    }
                }
            }
        }
    }

    /**
     * Empty URLs are ignored; a non-external logo becomes a web-URL action with an empty title, an
     * external one a local-intent action.
     */
    fun onLogoClicked(url: String, isExternal: Boolean) {
        if (url.isEmpty()) return
        if (!isExternal) {
            mutableNavigationAction.value = NavigationAction.WebUrlsNavigation(url)
        } else {
            mutableNavigationAction.value = NavigationAction.LocalIntentUrlNavigation(url)
        }
    }

    fun onLinkOpened() {
        mutableNavigationAction.value = NavigationAction.None
    }
}
