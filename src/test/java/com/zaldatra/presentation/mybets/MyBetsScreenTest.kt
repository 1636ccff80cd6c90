/*
 * Checks the bets screen for both states of the user. A logged-in user gets the betting-history
 * page with the session cookie. A logged-out user gets no WebView, only a log-in prompt that fires
 * once.
 */
package com.zaldatra.presentation.mybets

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zaldatra.domain.core.UserHandler.UserLoggedInState
import com.zaldatra.presentation.webview.WebGraph
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyBetsScreenTest {
    @get:Rule
    val rule = ComposeRule()

    private val web = WebGraph(rule)
    private val done = mutableListOf<String>()

    /**
     * A fresh MyBetsViewModel is built on each call from the graph's user handler, so the state
     * set before `show()` is what it reads.
     */
    private fun show() = web.show {
        MyBetsScreen(MyBetsViewModel(web.graph.userHandler), web.model, { done += "back" }, { done += "login" }, {})
    }

    @Test
    fun betsOfALoggedInUserLoadWithTheCookie() {
        val cookie = web.logIn()
        web.graph.userHandler.updateUserLoggedInState(UserLoggedInState.LoggedIn)
        show()

        assertEquals(web.links.bettingHistoryLink, web.loaded)
        assertEquals(cookie, web.cookie(web.links.bettingHistoryLink))
    }

    @Test
    fun aLoggedOutUserIsAskedToLogInOnce() {
        show()

        // Logged out, no WebView exists at all, so the page is never requested.
        assertTrue(web.webViews.isEmpty())
        val prompt = rule.onNodeWithText("log in", substring = true, ignoreCase = true)
        prompt.performClick()
        // The second click still leaves a single "login" entry, so the prompt must not fire its
        // action twice.
        prompt.performClick()
        assertEquals(listOf("login"), done)
    }
}
