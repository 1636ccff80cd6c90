/*
 * Shows the casino, live casino and sport screens through WebGraph, which renders them under the
 * compose rule, records the last URL loaded and the cookies set, and hands out the page's
 * JavaScript bridge. Messages sent through that bridge act as the web page. Every screen action
 * appends a label to done, so one list shows which navigation callbacks fired and in what order,
 * next to the URL each step loads.
 */
package com.zaldatra.presentation.casino

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.zaldatra.presentation.casino.customViews.GameHeaderViewModel
import com.zaldatra.presentation.casino.customViews.SessionTimerHolder
import com.zaldatra.presentation.livecasino.LiveCasinoScreen
import com.zaldatra.presentation.livecasino.LiveCasinoScreenActions
import com.zaldatra.presentation.sport.SportScreen
import com.zaldatra.presentation.sport.SportScreenActions
import com.zaldatra.presentation.webview.WebAppInterface
import com.zaldatra.presentation.webview.WebGraph
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CasinoScreensTest {
    @get:Rule
    val rule = ComposeRule()

    private val web = WebGraph(rule)
    /**
     * Labels of the actions fired, in order. Actions that take an argument append it, so
     * fullscreen and bottom-nav calls carry their flag.
     */
    private val done = mutableListOf<String>()
    /**
     * The lambdas are positional, in the order of CasinoScreenActions' parameters, and each is
     * labelled for the parameter it fills.
     */
    private val casinoActions = CasinoScreenActions(
        { done += "back" }, { done += "login" }, { done += "promotions $it" }, { done += "sports $it" },
        { done += "deposit" }, { done += "back from game" }, { done += "fullscreen $it" }, { done += "bottom nav $it" },
        { done += "registration $it" }, { done += "rewards" }, { done += "login with args" },
    )

    @Test
    fun casinoLobbyLoadsWithTheCookieAndACategoryPageShowsItsHeader() {
        // Logging in first gives the session cookie that the lobby load must carry.
        val cookie = web.logIn()
        web.graph.userHandler.updateBalance("$7.50")
        web.show { CasinoScreen(web.model, casinoScreenActions = casinoActions) }
        // Without a casinoArg, the screen loads the lobby path under the casino link.
        val lobby = web.links.casinoLink + "/mobileall"
        assertEquals(lobby, web.loaded)
        assertEquals(cookie, web.cookie(lobby))

        // A page-title message shows the title upper-cased in the native header.
        web.bridge<WebAppInterface>().displayMessage("native-page-title", "Slots", null)
        rule.onNodeWithText("SLOTS").assertExists()
        // The balance set above shows in the header, and tapping it fires the deposit action.
        rule.onNodeWithText("$7.50").performClick()
        // An open-casino message loads its path under the base web URL, not under the casino link.
        web.bridge<WebAppInterface>().displayMessage("native-open-casino", "/casino/slots/1", null)
        rule.waitForIdle()
        assertEquals(web.links.baseWebUrl + "/casino/slots/1", web.loaded)
        assertEquals(listOf("fullscreen false", "bottom nav true", "fullscreen true", "bottom nav true", "deposit"), done)
    }

    @Test
    fun gameShowsTheGameHeaderWithTheSessionTimerAndCloses() {
        // A store of its own, provided below as LocalViewModelStoreOwner, so the screen's view
        // model lookup finds the GameHeaderViewModel made here over web.timer instead of making
        // another.
        val games = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        ViewModelProvider(games.viewModelStore, viewModelFactory {
            initializer { GameHeaderViewModel(SessionTimerHolder(web.timer)) }
        })[GameHeaderViewModel::class.java]
        web.show {
            CompositionLocalProvider(LocalViewModelStoreOwner provides games) {
                CasinoScreen(web.model, casinoArg = "/games/7", casinoScreenActions = casinoActions)
            }
        }
        assertEquals(web.links.baseWebUrl + "/games/7", web.loaded)
        assertNull(web.cookie(web.web))

        // The play-page message turns on game mode, which shows the game header with its session
        // timer.
        web.bridge<WebAppInterface>().displayMessage("native-play-page-loaded", null, null)
        rule.onNodeWithText("Session time").assertExists()
        assertTrue(web.model.isGameModeOn.value)
        web.bridge<WebAppInterface>().handlePostMessages("rgs2custCloseGame")
        rule.waitForIdle()
        // Game mode hides the bottom bar, and the close message goes out through the
        // back-from-game action.
        assertEquals(listOf("fullscreen false", "bottom nav true", "fullscreen true", "bottom nav false", "back from game"), done)
    }

    @Test
    fun liveCasinoLobbyLoadsWithTheCookie() {
        val cookie = web.logIn()
        web.show {
            // Six no-op actions, since only the load and its cookie are checked.
            LiveCasinoScreen(web.model, LiveCasinoScreenActions({}, {}, {}, {}, {}, {}))
        }
        assertEquals(web.links.liveCasinoLobbyLink, web.loaded)
        assertEquals(cookie, web.cookie(web.links.liveCasinoLobbyLink))
    }

    @Test
    fun sportsPageLoadsWithoutCookiesAndFollowsPromotionsMessages() {
        web.show {
            // sportsUrl is a path under the base web URL; only the fourth action, promotions, is
            // recorded.
            SportScreen(web.model, sportsUrl = "live", sportScreenActions = SportScreenActions(
                {}, {}, {}, { done += "promotions $it" }, {}, {}, {}, {}, {}
            ))
        }
        assertEquals(web.links.baseWebUrl + "/live", web.loaded)
        assertNull(web.cookie(web.web))

        web.bridge<WebAppInterface>().displayMessage("native-open-sport", "/sports/promo", null)
        // The open-sport message loads its path in place, while the promotions id goes to the
        // promotions action, so only that one ends up in done.
        web.bridge<WebAppInterface>().displayMessage("native-open-promotions", "42", null)
        rule.waitForIdle()
        assertEquals(web.links.baseWebUrl + "/sports/promo", web.loaded)
        assertEquals(listOf("promotions 42"), done)
    }
}
