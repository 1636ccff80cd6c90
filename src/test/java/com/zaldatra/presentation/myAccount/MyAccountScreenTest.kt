/*
 * Drives the account-menu screen through its JavaScript bridge. After a log-in, the menu page must
 * load with the session cookie. Each bridge message must reach the matching navigation action, and
 * the page's manual-logout message must log the user out.
 */
package com.zaldatra.presentation.myAccount

import com.zaldatra.domain.core.UserHandler.UserLoggedInState
import com.zaldatra.presentation.webview.WebAppInterface
import com.zaldatra.presentation.webview.WebGraph
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyAccountScreenTest {
    @get:Rule
    val rule = ComposeRule()

    private val web = WebGraph(rule)
    private val done = mutableListOf<String>()

    @Test
    fun accountMenuLoadsWithTheCookieAndFollowsThePage() {
        val cookie = web.logIn()
        // The logged-in state is set before the screen is shown, so the screen renders for a
        // logged-in user from its first composition.
        web.graph.userHandler.updateUserLoggedInState(UserLoggedInState.LoggedIn)
        web.show {
            // Each recording lambda stands for one navigation action in constructor order; the
            // `{}` slots are actions this test doesn't use.
            MyAccountScreen(web.model, MyAccountNavActions(
                { done += "close" }, {}, { done += "deposit" }, {}, {}, { done += "promotions $it" }, { done += "my bets" }
            ))
        }
        assertEquals(web.links.myAccountLink, web.loaded)
        assertEquals(cookie, web.cookie(web.links.myAccountLink))

        val bridge = web.bridge<WebAppInterface>()
        bridge.triggerCashier("deposit-launch")
        bridge.displayMessage("native-open-promotions", "7", null)
        bridge.displayMessage("native-open-mybets", null, null)
        bridge.goBack("/account/menu")
        rule.waitForIdle()
        // The recorded order follows the bridge calls. goBack on "/account/menu" ends as "close",
        // and the promotions action receives the message's value "7".
        assertEquals(listOf("deposit", "promotions 7", "my bets", "close"), done)

        bridge.displayMessage("native-logout-manual", null, null)
        rule.waitForIdle()
        assertEquals(UserLoggedInState.LoggedOut, web.graph.userHandler.userLoggedInState.value)
    }
}
