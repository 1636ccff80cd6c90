/*
 * Exercises CashierScreen's web view under Robolectric through WebGraph, which records the last
 * URL or script loaded, cookies, the web views and the JavaScript bridges. Each test shows the
 * screen, then reads what was loaded or pushes page messages through WebAppInterface. Together
 * they cover the deposit page and its cookie, the balance refresh, the PayPal result, the cashier
 * configuration post, the delayed origin listener and the deposit-limits page.
 */
package com.zaldatra.presentation.deposit

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zaldatra.presentation.webview.WebAppInterface
import com.zaldatra.presentation.webview.WebGraph
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CashierScreenTest {
    @get:Rule
    val rule = ComposeRule()

    private val web = WebGraph(rule)

    @Test
    fun depositPageLoadsWithTheCookieAndADepositRefreshesTheBalance() {
        // logIn returns the cookie the deposit page must carry. The balance is set low so that the
        // later refresh shows.
        val cookie = web.logIn("alice")
        web.graph.userHandler.updateBalance("$0.01")
        // An owner held at CREATED lets the test decide when the screen resumes. createUnsafe
        // skips the main-thread checks of LifecycleRegistry.
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.CREATED }
        }
        web.show { CashierScreen(web.model, onClose = {}, lifecycleOwner = screen, navigateHome = {}) }
        assertEquals(web.links.depositLink, web.loaded)
        assertEquals(cookie, web.cookie(web.links.depositLink))
        // Moving to RESUMED must make the screen run the Trustly script in the page.
        screen.lifecycle.currentState = Lifecycle.State.RESUMED
        assertTrue(web.loaded!!.contains("Trustly.proceedToChooseAccount()"))

        web.bridge<WebAppInterface>().triggerCashier("depositSuccess")
        // After depositSuccess, the test polls until the balance from the account replaces the
        // $0.01 set above.
        web.until { web.graph.userHandler.balance == "$130.50" }
    }

    @Test
    fun payPalResultAndTheCashierConfigurationArePostedToThePage() {
        web.show { CashierScreen(web.model, title = "withdraw", onClose = {}, navigateHome = {}) }
        val bridge = web.bridge<WebAppInterface>()

        // The result arrives before the cashier reports ready, so nothing is posted yet and the
        // last load is still the deposit page.
        bridge.paypalPaymentResult("""{"call":"paypal","value":{"status":"success","paymentId":"P-1","amount":"10.00","provider":"paypal"}}""")
        rule.waitForIdle()
        assertEquals(web.links.depositLink, web.loaded)
        // cashier-ready releases the held PayPal result to the page as a paypal-success call
        // carrying its paymentId.
        bridge.triggerCashier("cashier-ready")
        rule.waitForIdle()
        assertTrue(web.loaded!!.contains("""call: "paypal-success""""))
        assertTrue(web.loaded!!.contains("""paymentId: "P-1""""))

        // Once the play page reports it has loaded, the cashier UI configuration is posted, with
        // withdraw taken from the title and web.web as the target origin.
        bridge.displayMessage("native-play-page-loaded", null, null)
        rule.waitForIdle()
        assertTrue(web.loaded!!.contains("withdraw:'true'"))
        assertTrue(web.loaded!!.contains("call:'whg-cashier-ui-config'"))
        assertTrue(web.loaded!!.contains("}, '${web.web}');"))
    }

    @Test
    fun aLoadedCashierPageGetsItsListenerOfItsOwnOriginASecondLaterAndNoPassword() {
        web.show { CashierScreen(web.model, onClose = {}, navigateHome = {}) }
        val webView = web.webViews.first()
        val shown = web.loaded

        // Finishing the page load posts nothing at once. After one second of main-looper time, the
        // next load starts with the listener script for the page's own origin.
        shadowOf(webView).webViewClient.onPageFinished(webView, web.links.depositLink)
        assertEquals(shown, web.loaded)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(web.loaded!!.startsWith(web.ownOriginListener))
        // An HTTP auth request from another host is cancelled rather than answered.
        assertEquals("cancel", web.httpAuth("pages.example"))
    }

    @Test
    fun depositLimitsArgumentsShowOnlyTheLimitsPage() {
        web.show { CashierScreen(web.model, depositLimitsArgs = "/account/deposit-limit", onClose = {}, navigateHome = {}) }

        // The limits URL is the only page loaded, across every web view the screen created.
        assertEquals(listOf(web.links.depositLimitsLink), web.webViews.map { shadowOf(it).lastLoadedUrl })
    }
}
