/*
 * Renders the side drawer from the view model's content and turns the view model's navigation
 * action into navigation. Clicks go to the view model, which publishes a NavigationAction. The
 * LaunchedEffect below acts on that action through the NavHostController, the openWeb route or the
 * platform URI handler, then calls onLinkOpened. The easter egg and the logo are handled directly
 * in the drawer callbacks.
 */
package com.zaldatra.presentation.core.customview.drawerMenu

import android.net.Uri
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.customview.StaticDrawerNavigationId
import com.zaldatra.presentation.core.navigation.NavigationRoutes
import com.zaldatra.ui.SecondaryColors
import com.zaldatra.ui.components.drawer.DrawerMenuView

@Composable
fun WhitelabellDrawerMenu(
    model: WHGDrawerMenuViewModel = viewModel(),
    widthDrawer: Dp,
    onClose: () -> Unit,
    navController: NavHostController
) {
    val content by model.content.collectAsState()
    val navigationAction by model.navigationAction.collectAsState()
    val uriHandler = LocalUriHandler.current

    // The effect is keyed on the action, so it reruns only when a new action value arrives; None
    // does nothing.
    LaunchedEffect(navigationAction) {
        when (val action = navigationAction) {
            is WHGDrawerMenuViewModel.NavigationAction.InAppNavigation -> {
                navigateOnDrawerItemClicked(action.id, navController)
                model.onLinkOpened()
            }
            is WHGDrawerMenuViewModel.NavigationAction.WebUrlsNavigation -> {
                // Both values are URI-encoded so that characters such as & or ? in the URL or
                // title do not split the query of the openWeb route.
                navController.navigate(
                    "openWeb?webUrl=${Uri.encode(action.url)}&title=${Uri.encode(action.title)}"
                )
                model.onLinkOpened()
            }
            is WHGDrawerMenuViewModel.NavigationAction.LocalIntentUrlNavigation -> {
                // Any exception from opening the URI is dropped, for example when no app can
                // handle it, and onLinkOpened still runs afterwards.
                try {
                    uriHandler.openUri(action.url)
                } catch (_: Exception) {
                }
                model.onLinkOpened()
            }
            WHGDrawerMenuViewModel.NavigationAction.None -> {}
        }
    }
    // The logo callback passes the URL and the external flag to the model before closing. The
    // easter egg callback closes the drawer first, then navigates.
    DrawerMenuView(
        modifier = Modifier.width(widthDrawer),
        hasEasterEgg = true,
        content = content,
        onClose = onClose,
        onItemClicked = {
            model.onItemClicked(it)
        },
        onIconClicked = { url, isExternal ->
            model.onLogoClicked(url, isExternal)
            onClose()
        },
        onOpenEasterEgg = {
            onClose()
            navController.navigate(NavigationRoutes.EasterEgg.routeName)
        },
        whiteLabelling = SecondaryColors
    )
}

private fun navigateOnDrawerItemClicked(
    navigationId: StaticDrawerNavigationId,
    navController: NavHostController
) {
    // This when has no else branch, so any new StaticDrawerNavigationId value needs a route here
    // before it compiles.
    val navRoute = when (navigationId) {
        StaticDrawerNavigationId.Environments -> NavigationRoutes.ChangeEnvironment.routeName
        StaticDrawerNavigationId.Support -> NavigationRoutes.Support.routeName
    }
    navController.navigate(navRoute)
}
