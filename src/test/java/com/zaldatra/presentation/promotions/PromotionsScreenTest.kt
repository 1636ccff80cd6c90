/*
 * Checks the promotions page and how it reacts to the page's bridge messages. It loads with no
 * cookies and routes each message to a navigation action. External links open in a second WebView.
 * Only pages from the environment's origin reach the bridge, and HTTP authentication is never
 * answered with a password.
 */
package com.zaldatra.presentation.promotions

import com.zaldatra.presentation.webview.PromoWebAppInterface
import com.zaldatra.presentation.webview.WebGraph
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromotionsScreenTest {
    @get:Rule
    val rule = ComposeRule()

    private val web = WebGraph(rule)
    private val done = mutableListOf<String>()

    @Test
    fun promotionsLoadWithoutCookiesAndFollowThePage() {
        web.show {
            PromotionsScreen(web.model, PromotionsScreenActions(
                { done += "login" }, { done += "sports $it" }, { done += "registration $it" }, { done += "deposit" }, {}, {}
            ))
        }
        // The screen opens the "/all" listing below the promotions link, not the link itself.
        assertEquals(web.links.promotionsLink + "/all", web.loaded)
        // No cookie is set even for the environment's base URL, so the page sees no session.
        assertNull(web.cookie(web.web))

        val bridge = web.bridge<PromoWebAppInterface>()
        bridge.onWebPaymentsMessage("deposit-launch")
        bridge.onWebMessage("native-open-sport", "/sports/a", null)
        // Sent twice with different paths, yet only "/sports/a" is recorded, so a repeated sports
        // message is not acted on again.
        bridge.onWebMessage("native-open-sport", "/sports/b", null)
        // The value "undefined" reaches the registration action as an empty string, giving the
        // recorded "registration ".
        bridge.onWebMessage("native-registration", "undefined", null)
        bridge.onWebMessage("native-login", null, null)
        // The external link is not recorded as an action; it loads in a newly added WebView, which
        // is the last one in view order.
        bridge.onWebMessage("native-open-external-link", "${web.web}/page/rules", null)
        rule.waitForIdle()
        assertEquals(listOf("deposit", "sports /sports/a", "registration ", "login"), done)
        assertEquals("${web.web}/page/rules", shadowOf(web.webViews.last()).lastLoadedUrl)

        // only the environment's pages reach the bridge, and no password goes out
        val webView = web.webViews.first()
        // Finishing the page load makes the screen inject its message listener, so `loaded`
        // becomes that script.
        shadowOf(webView).webViewClient.onPageFinished(webView, web.links.promotionsLink)
        assertTrue(web.loaded!!.startsWith(web.ownOriginListener))
        assertEquals("cancel", web.httpAuth("pages.example", webView))
    }
}
