/*
 * Screen tests for the web-backed screens, each built on a fresh WebGraph. They check which URL
 * each screen loads and with which cookie. They also drive the JavaScript bridge to trigger
 * balance refresh, logout, session hand-over, KYC approval and the rewards cover page, then check
 * the resulting user state and navigation callbacks.
 */
package com.zaldatra.presentation.webview.customviews

import android.app.Application
import android.content.Intent
import android.webkit.CookieManager
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import api.StandIn
import com.zaldatra.domain.core.UserHandler.UserLoggedInState
import com.zaldatra.presentation.SupportScreen
import com.zaldatra.presentation.internalWebContent.InternalWebContentScreenView
import com.zaldatra.presentation.kyc.KycScreen
import com.zaldatra.presentation.login.features.forgottenPassword.ResetPasswordScreen
import com.zaldatra.presentation.myAccount.AccountPreferencesScreen
import com.zaldatra.presentation.myAccount.AccountProfileScreen
import com.zaldatra.presentation.myAccount.BonusesScreen
import com.zaldatra.presentation.myAccount.TransactionHistoryScreen
import com.zaldatra.presentation.rewards.RewardsScreen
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    @get:Rule
    val rule = ComposeRule()

    private val web = WebGraph(rule)
    private val done = mutableListOf<String>()

    @Test
    fun supportPageLoadsWithoutCookiesForALoggedOutUserAndCloses() {
        // A stale cookie is planted first, so the null cookie checked below proves the screen
        // clears cookies for a logged-out user.
        CookieManager.getInstance().setCookie(web.web, "sid=stale")
        web.show { SupportScreen(web.model) { done += "close" } }

        assertEquals(web.links.supportLink, web.loaded)
        assertNull(web.cookie(web.links.supportLink))
        // The WebView's user agent must keep the " whg-native" suffix at its end.
        assertTrue(web.webViews.first().settings.userAgentString.endsWith(" whg-native"))
        rule.onNodeWithContentDescription("Close").performClick()
        assertEquals(listOf("close"), done)

        // only the environment's pages reach the bridge, and no password goes out
        val webView = web.webViews.first()
        // Finishing the load triggers the listener injection, and the host given to httpAuth is
        // not the environment's.
        shadowOf(webView).webViewClient.onPageFinished(webView, web.links.supportLink)
        assertTrue(web.loaded!!.startsWith(web.ownOriginListener))
        assertEquals("cancel", web.httpAuth("pages.example"))
    }

    @Test
    fun aPageAskingForAFileGetsAChooserOfImagesAndVideos() {
        web.show { SupportScreen(web.model) {} }
        val webView = web.webViews.first()

        // The callback is a no-op and the params are null; only the activity the client starts is
        // checked.
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, {}, null)
        rule.waitForIdle()
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        // The started activity is a chooser, and the actual picker intent sits in its
        // EXTRA_INTENT.
        val picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("*/*", picker.type)
        assertEquals(listOf("image/*", "video/*"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
    }

    @Test
    fun accountAndHelpPagesLoadTheirLinksWithTheSessionCookie() {
        val cookie = web.logIn()
        web.show {
            // The Column shows all six screens at once, so `webViews` returns their WebViews in
            // this order to match `links`.
            Column {
                AccountProfileScreen(web.model)
                AccountPreferencesScreen(web.model)
                BonusesScreen(web.model) {}
                TransactionHistoryScreen(web.model) {}
                InternalWebContentScreenView(web.model, "/page/faq", onClose = {}, url = "")
                ResetPasswordScreen(web.model, {}, {}, "?token=t1")
            }
        }

        val links = with(web.links) {
            listOf(accountProfileLink, accountPreferencesLink, accountBonusesLink, transactionHistoryLink,
                "$baseWebUrl/page/faq", "$forgottenPasswordUrl?token=t1&require=dob,ssnMatch")
        }
        assertEquals(links, web.webViews.map { shadowOf(it).lastLoadedUrl })
        links.forEach { assertEquals(cookie, web.cookie(it)) }
    }

    @Test
    fun balanceAskedForByThePageIsRefreshed() {
        val balance = "$" + web.graph.logIn("carol").balance
        // A different balance is set first, so reaching the log-in balance again proves the page's
        // request refreshed it.
        web.graph.userHandler.updateBalance("$0.01")
        web.show { SupportScreen(web.model) {} }

        web.bridge<WebAppInterface>().displayMessage("native-balance", null, null)
        web.until { web.graph.userHandler.balance == balance }
    }

    @Test
    fun logoutFromThePageLogsOutAndGoesHomeAfterTheNotice() {
        web.logIn()
        web.graph.userHandler.updateUserLoggedInState(UserLoggedInState.LoggedIn)
        web.show { AccountProfileScreen(web.model) { done += "close" } }

        web.bridge<WebAppInterface>().displayMessage("native-logout-manual", null, null)
        // The notice appears while the user is already logged out and the cookie is cleared. Going
        // home waits for OK.
        rule.onNodeWithText("You have logged out.").assertExists()
        assertEquals(UserLoggedInState.LoggedOut, web.graph.userHandler.userLoggedInState.value)
        assertNull(web.cookie(web.links.accountProfileLink))
        rule.onNodeWithText("OK").performClick()
        web.until { done == listOf("close") }
    }

    @Test
    fun sessionIdFromAPageWithoutANativeSessionLogsInAndGoesHome() {
        // The session is opened at StandIn directly, so the graph holds no native session until
        // the page sends this id.
        val session = StandIn.logIn("bob").sessionid
        web.show { KycScreen(web.model, {}, { done += "home" }, { done += "deposit" }, {}, isKba = true) }
        assertEquals(web.links.kbaLink, web.loaded)

        web.bridge<WebAppInterface>().displayMessage("native-sessionid", session, null)
        web.until { done.isNotEmpty() }
        assertEquals(listOf("home"), done)
        assertEquals(session, web.graph.sessionHandler.sessionId)
        // The user id comes from the session the page sent, proving the graph loaded the user for
        // it.
        assertEquals("1002", web.graph.userHandler.userFlow.value?.userId)
    }

    @Test
    fun kycApprovalLeadsToDepositWhenTheBalanceIsEmpty() {
        web.graph.logIn("erin")
        // A zero balance is what routes KYC approval to the deposit action instead of home.
        web.graph.userHandler.updateBalance("$0.00")
        web.show { KycScreen(web.model, { done += "close" }, { done += "home" }, { done += "deposit" }, {}, isKba = false) }
        assertEquals(web.links.kycLink, web.loaded)

        // The message's value is not used; the approval alone should lead on to deposit.
        web.bridge<WebAppInterface>().displayMessage("native-sessionid", "ignored", null)
        web.until { done == listOf("deposit") }
        assertTrue(web.graph.userHandler.isKycApproved.value)
    }

    @Test
    fun rewardsCoverPageOpensOverThePageAndTellsItWhenClosed() {
        web.logIn()
        web.graph.userHandler.saveUserRewardsTokenAndBaseUrl("tok", web.web)
        web.show { RewardsScreen(web.model, {}, {}) }
        // The saved rewards token is appended to the rewards link, so the loaded URL ends in
        // "token=tok".
        assertEquals(web.links.rewardsLink + "tok", web.loaded)

        web.bridge<WebAppInterface>().handleRewardsEvents("WB_WH_OpenBlankPage", "${web.web}/cover")
        rule.waitForIdle()
        // The cover page opens in a second WebView laid over the first.
        assertEquals("${web.web}/cover", shadowOf(web.webViews.last()).lastLoadedUrl)
        rule.onNodeWithContentDescription("Close").performClick()
        rule.waitForIdle()
        // Closing the cover removes its WebView, leaving only the rewards page.
        assertEquals(1, web.webViews.size)
        // On close, the remaining page is told through a script that posts "backToRewardsScreen",
        // so that script is its last load.
        assertTrue(web.loaded!!.contains("postMessage(\"backToRewardsScreen\""))
    }
}
