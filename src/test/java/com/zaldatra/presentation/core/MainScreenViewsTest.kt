/*
 * Drives the main screen's composables under Robolectric against one MainScreenGraph, reached
 * through main and vm. The deep-link test composes DeepLinkLaunchedEffect with recording callbacks
 * and feeds links through the handler before and after a log-in. The drawer test builds a
 * WHGDrawerMenuViewModel over the graph's regulatory info and CMS menu items, then reads its
 * groups. The bottom-navigation and toolbar tests compose the views and find or click nodes by
 * text or content description. JUnit builds a new instance for each test method, so each test gets
 * its own MainScreenGraph.
 */
package com.zaldatra.presentation.core

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zaldatra.network.model.GetCmsContentResponse
import com.zaldatra.presentation.core.customview.WHGToolBarActions
import com.zaldatra.presentation.core.customview.WhiteLabelToolBar
import com.zaldatra.presentation.core.customview.bottomNavigation.WhitelabelBottomNavigationView
import com.zaldatra.presentation.core.customview.drawerMenu.WHGDrawerMenuViewModel
import com.zaldatra.presentation.core.customview.drawerMenu.WHGDrawerMenuViewModel.NavigationAction
import com.zaldatra.presentation.core.customview.drawerMenu.WhitelabelDrawerMenuUiStateMapper
import com.zaldatra.presentation.core.mainscreen.DeepLinkLaunchedEffect
import com.zaldatra.presentation.core.navigation.NavigationRoutes
import com.zaldatra.ui.AccentColors
import com.zaldatra.ui.ColorPalette
import com.zaldatra.ui.ComposeRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenViewsTest {
    @get:Rule
    val rule = ComposeRule()
    private val main = MainScreenGraph()
    /**
     * Read once here, so every composable and assertion in a test observes this same instance.
     */
    private val vm = main.viewModel

    @Test
    fun deepLinkBecomesItsRouteThroughLogInUntilLoggedIn() {
        // Records the effect's callbacks in order: the fourth argument's calls appear as the fixed
        // label "location check", and the fifth's as the route string it receives.
        val calls = mutableListOf<String>()
        rule.setContent {
            // The link is collected as state, so each new value recomposes the effect.
            // resetDeeplink is passed as a function reference, and after the logged-in link is
            // handled the test expects vm.deeplink to be null.
            DeepLinkLaunchedEffect(vm.deeplink.collectAsState().value, vm.currentDeeplink(), vm::resetDeeplink,
                { calls += "location check" }, { calls += it })
        }
        // Logged out, a full URL whose path starts with account/bonuses is expected to give the
        // location check and then the login route, with the mapped accountBonuses/active as
        // navArgs.
        main.deeplinkHandler.setDeeplink("https://127.0.0.1/account/bonuses/active")
        rule.waitForIdle()
        // Kept for after the log-in, so a second link waits.
        main.deeplinkHandler.setDeeplink("/promotions")
        // The /promotions link is not in the list, so at this point the calls hold exactly these
        // two entries.
        assertEquals(listOf("location check", "login?navArgs=accountBonuses/active"), calls)

        main.graph.logIn("bob")
        // Clears the link the view model still holds, so the effect sees the next setDeeplink as a
        // fresh value.
        vm.resetDeeplink()
        main.deeplinkHandler.setDeeplink("https://127.0.0.1/account/bonuses/all")
        rule.waitForIdle()
        // Logged in, the same account/bonuses prefix maps straight to the accountBonuses route,
        // with the remaining /all as navArgs, instead of going through login.
        assertEquals("accountBonuses?navArgs=/all", calls.last())
        // The link is consumed once navigation happens, which leaves the flow empty.
        assertEquals(null, vm.deeplink.value)
    }

    @Test
    fun drawerMenuComesFromTheCmsItems() {
        // The drawer takes its groups from the regulatory info and the CMS menu items, mapped with
        // the user, session-timer and session state.
        val drawer = WHGDrawerMenuViewModel(main.graph.regulatoryInfo, main.mainMenuItems,
            WhitelabelDrawerMenuUiStateMapper(main.graph.userHandler, main.sessionTimerHelper, main.graph.sessionHandler))
        // runBlocking waits only for the US-NJ new-user call with an empty session id. The
        // drawer's groups arrive later, so the test polls until they are non-empty.
        runBlocking { main.graph.regulatoryInfo("US-NJ", "", "new_user") }
        main.graph.until { drawer.content.value.groups.isNotEmpty() }

        val web = main.graph.environment.webUrl
        // Two groups, each paired with its item texts, in the order the CMS gives them.
        assertEquals(listOf("Help" to listOf("Support", "How to play"), "Safer play" to listOf("Responsible Gaming", "Terms and conditions")),
            drawer.content.value.groups.map { group -> group.name to group.items.map { it.text } })
        // The responsible-gaming link is the environment's web URL followed by the path the CMS
        // supplies.
        assertEquals("$web/responsible-gaming", main.mainMenuItems.rgLink.value)
        // an answer without the second group, or none, keeps the link
        main.mainMenuItems(GetCmsContentResponse(emptyList(), "", emptyList()), "" to "")
        main.mainMenuItems(null, "" to "")
        assertEquals("$web/responsible-gaming", main.mainMenuItems.rgLink.value)
        // Clicking the first item of the first group (Support) must yield a web-URL navigation
        // with the absolute link and the item text as its title.
        drawer.onItemClicked(drawer.content.value.groups[0].items[0].id)
        assertEquals(NavigationAction.WebUrlsNavigation("$web/support", "Support"), drawer.navigationAction.value)
    }

    @Test
    fun bottomNavigationTargetsTheTabRoutes() {
        val targets = mutableListOf<String>()
        var start: NavigationRoutes? = null
        rule.setContent {
            // The fourth callback collects the routes of tapped tabs. The fifth stores the
            // NavigationRoutes value it is given.
            WhitelabelBottomNavigationView(main.bottomNavigationViewModel(), true, null, { targets += it }, { start = it }, ColorPalette)
        }
        // The tabs come from the stored settings, read off the UI thread.
        rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription("Live").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Live").performClick()
        rule.onNodeWithContentDescription("Offers").performClick()
        rule.onNodeWithContentDescription("Casino").performClick()
        rule.waitForIdle()

        // Each tab's content description maps to its route name: Live to livecasino, Offers to
        // promotions, Casino to casino.
        assertEquals(listOf("livecasino", "promotions", "casino"), targets)
        // start keeps only the last value passed, which must be Casino after the three taps.
        assertEquals(NavigationRoutes.Casino, start)
    }

    @Test
    fun mainScreenShowsToolbarAndTabsLoggedOutAndLoggedIn() {
        // Seven no-op toolbar callbacks, because this test only checks what is shown.
        val actions = WHGToolBarActions({}, {}, {}, {}, {}, {}, {})
        // Built outside setContent, so recompositions after the log-in reuse the same
        // bottom-navigation view model.
        val bottomNavigation = main.bottomNavigationViewModel()
        rule.setContent {
            // Collecting the state recomposes both bars when isUserLoggedIn flips.
            val state by vm.state.collectAsState()
            Column {
                WhiteLabelToolBar(state.topNavigationState.isVisible, state.isUserLoggedIn, state.topNavigationState.depositAmount,
                    false, state.toolbarTitle, state.topNavigationState.header, state.topNavigationState.sessionInfo, actions,
                    AccentColors, state.topNavigationState.lastLoginInfo, {})
                WhitelabelBottomNavigationView(bottomNavigation, state.isBottomNavigationVisible, null, {}, {}, ColorPalette)
            }
        }
        // Logged out, the toolbar shows a Log in button and the tabs are already visible.
        rule.onNodeWithText("Log in").assertIsDisplayed()
        rule.onNodeWithContentDescription("Live").assertIsDisplayed()

        main.graph.logIn("alice")
        // The log-in reaches the view model's state asynchronously, so the test waits up to five
        // seconds before looking for the account icon.
        rule.waitUntil(5_000) { vm.state.value.isUserLoggedIn }
        rule.onNodeWithContentDescription("My Account").assertIsDisplayed()
        rule.onNodeWithContentDescription("Live").assertIsDisplayed()
    }
}
