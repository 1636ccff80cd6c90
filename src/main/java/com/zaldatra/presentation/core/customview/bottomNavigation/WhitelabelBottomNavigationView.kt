/*
 * Renders a bottom navigation bar from the view model's state and links it to the app's navigation
 * through callbacks. Back stack changes go to the view model so it can update the highlighted
 * item. Taps go to the view model too, which publishes a pending route. An effect passes that
 * route to onNavigateTo and then clears it.
 */
package com.zaldatra.presentation.core.customview.bottomNavigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.zaldatra.presentation.core.navigation.NavigationRoutes
import com.zaldatra.ui.ColorPalette
import com.zaldatra.ui.components.navigation.BottomNavigationView
import com.zaldatra.ui.components.navigation.BottomNavigationViewStyle
import com.zaldatra.ui.core.boldFont

@Composable
fun WhitelabelBottomNavigationView(
    viewModel: WhitelabelBottomNavigationViewModel = hiltViewModel(),
    isVisible: Boolean,
    backStackEntry: NavBackStackEntry?,
    onNavigateTo: (String) -> Unit,
    onChangeStartScreen: (NavigationRoutes?) -> Unit,
    whiteLabelling: ColorPalette,
) {
    val uiState = viewModel.state.collectAsState()
    val onNavigateRoute = viewModel.onNavigateRoute.collectAsState()

    // State is still collected while hidden, but no effects are launched. When the bar shows
    // again, the back stack effect runs with the current entry and resyncs the selection.
    if (!isVisible) return

    LaunchedEffect(backStackEntry) {
        backStackEntry?.destination?.route?.let {
            viewModel.onNavigationRouteChanged(it)
        }
    }

    // Keyed on the pending route. Clearing it to null after navigating changes the key, so tapping
    // the same item again triggers navigation again.
    LaunchedEffect(onNavigateRoute.value) {
        onNavigateRoute.value?.let {
            onNavigateTo(it)
            viewModel.onFinishedNavigation()
        }
    }

    // The first item's route is reported as the start screen whenever the items change.
    LaunchedEffect(uiState.value.items) {
        uiState.value.items.firstOrNull()?.let { onChangeStartScreen(it.route) }
    }

    // The selected index and the mapped item infos both come from the same state snapshot, so they
    // stay aligned by position.
    BottomNavigationView(
        style = BottomNavigationViewStyle(
            backgroundColor = whiteLabelling.primaryColorDark,
            selectedColor = whiteLabelling.whiteColor,
            unselectedColor = whiteLabelling.grayColor,
            labelTextStyle = boldFont.copy(fontSize = 9.sp)
        ),
        selectedItemIndex = uiState.value.selectedItemIndex,
        items = uiState.value.items.map { it.itemInfo },
        onItemClicked = { viewModel.onItemSelected(it) }
    )
}
