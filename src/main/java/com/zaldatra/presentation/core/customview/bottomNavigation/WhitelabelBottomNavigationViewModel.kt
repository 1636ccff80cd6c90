/*
 * Exposes bottom navigation state built by the mapper in viewModelScope, plus a pending route that
 * the view consumes once and clears. Every selection change goes through the mapper, and state is
 * read back to find routes.
 */
package com.zaldatra.presentation.core.customview.bottomNavigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zaldatra.presentation.core.navigation.NavigationRoutes

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class WhitelabelBottomNavigationViewModel @Inject constructor(
    private val uiStateMapper: WHGBottomNavigationUiStateMapper,
) : ViewModel() {

    val state: StateFlow<WhitelabelBottomNavigationUiState> =
        uiStateMapper.map(viewModelScope)

    private val mutableOnNavigateRoute = MutableStateFlow<String?>(null)
    var onNavigateRoute: StateFlow<String?> = mutableOnNavigateRoute.asStateFlow()

    fun onFinishedNavigation() {
        mutableOnNavigateRoute.value = null
    }

    fun onItemSelected(index: Int) {
        uiStateMapper.setSelectedItemIndex(index)

        // An out-of-range index or an item without a route still sets the selection but publishes
        // no navigation.
        state.value.items.getOrNull(index)?.route?.let { mutableOnNavigateRoute.value = it.routeName }
    }

    fun onNavigationRouteChanged(newRouteName: String) {
        // Uses prefix matching so routes with arguments still match, for example "home/5" against
        // "home". The first matching constant in declaration order wins.
        val route = NavigationRoutes.values().firstOrNull { newRouteName.startsWith(it.routeName) }
            ?: return
        val index = state.value.items.indexOfFirst { it.route == route }
        // A route with no matching item leaves the current selection unchanged.
        if (index < 0) return

        uiStateMapper.setSelectedItemIndex(index)
    }
}
