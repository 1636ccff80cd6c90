/*
 * Boots the whole app with AppRun and drives it by the labels it shows: step taps and types, and
 * until waits for the screen to settle. A default ProxySelector installed at construction records
 * the host of every connection opened, and the check after each test requires that only the
 * loopback host was reached. Each test holds its AppRun in use, so the app is closed even when an
 * assertion fails.
 */
package com.zaldatra.presentation.core

import com.zaldatra.start.AppRun
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app as it starts from its manifest, against the backend stand-in where its PROD environment
 * has it, and no connection opened to any other host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppStartTest {
    /** The hosts connections were opened to: HttpURLConnection and OkHttp ask the ProxySelector first. */
    private val hosts = CopyOnWriteArrayList<String>()
    /**
     * The selector that was in place before, put back after each test.
     */
    private val proxies = ProxySelector.getDefault()

    /**
     * Installed before any boot, so start-up connections are recorded too. JUnit makes a new
     * instance per test, so each list starts empty.
     */
    init {
        ProxySelector.setDefault(object : ProxySelector() {
            // NO_PROXY connects directly, so recording the host leaves the connection unchanged.
            override fun select(uri: URI): List<Proxy> = listOf(Proxy.NO_PROXY).also { hosts += uri.host }
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) = Unit
        })
    }

    @After
    fun onlyThisMachineWasReached() {
        // Restored before the assertion, so a failing check does not leave the recorder installed.
        ProxySelector.setDefault(proxies)
        assertEquals(setOf("127.0.0.1"), hosts.toSet())
    }

    @Test
    fun theAppStartsAtTheMainScreenForALoggedOutUser() = AppRun().use { app ->
        app.boot()
        // The bottom bar's first tab is the start screen once the tabs are known.
        app.until { app.pages() == listOf("http://127.0.0.1:8470/web/casino/mobileall") }
        assertTrue(app.texts().containsAll(listOf("Log in", "SIGN UP", "(Casino)", "(Live)", "(Offers)")))
        // A step names an action and a visible label; tapping the Offers tab replaces the loaded
        // page with the promotions page.
        app.step("tap Offers")
        assertEquals(listOf("http://127.0.0.1:8470/web/promotions/all"), app.pages())
    }

    @Test
    fun theDrawerListsTheMenuThatTheJurisdictionsCmsContentLoaded() = AppRun().use { app ->
        app.boot()
        app.step("tap Open navigation menu")
        app.until { app.texts().containsAll(listOf("HELP", "Support", "SAFER PLAY", "Responsible Gaming")) }
        // The gambling warning ends with the help line's number, which a tap on it dials.
        app.step("tap If you or someone you know has a gambling problem and wants help, call 1-800-000-0000")
        // generateSequence takes started activities until none is left, so the last one is the
        // activity the tap started.
        assertEquals("tel:1-800-000-0000", generateSequence { shadowOf(app.context).nextStartedActivity }.last().dataString)
        app.step("tap Support")
        assertEquals(listOf("http://127.0.0.1:8470/web/support"), app.pages())
    }

    @Test
    fun aFirstLaunchOpensTheSignUpPageOnlyOnce() = AppRun(firstLaunch = true).use { app ->
        app.boot()
        // firstLaunch = true starts with the first-launch flag set, so boot opens the sign-up
        // page.
        app.until { app.pages() == listOf("http://127.0.0.1:8470/web/create-account/account-details") }
        // The flag is cleared once the page has opened, so a later start skips it.
        assertEquals(false, runBlocking { app.context.dataStoreManager.isFirstLaunch() })
    }

    @Test
    fun aPromotionLinkOpensThatPromotionAtLaunch() = AppRun(link = "http://127.0.0.1/promotions?id=5").use { app ->
        app.boot()
        // The link's path and query are carried onto the app's web base.
        app.until { app.pages() == listOf("http://127.0.0.1:8470/web/promotions?id=5") }
        assertTrue("OFFERS" in app.texts())
    }

    @Test
    fun aStandInAccountLogsInWithItsCodeAndSeesItsBalanceAndTheLoggedInToolbar() = AppRun().use { app ->
        app.boot()
        // Each step taps the control with that label or types the value into the field with that
        // label.
        listOf("tap Log in", "type Username or email alice", "type Password Passw0rd!", "tap Log in").forEach(app::step)
        app.until { "Verify it's you" in app.texts() }
        listOf("type Code {otp}", "tap Verify").forEach(app::step)
        // alice's account has onboarding: its pages, from the CMS, come first.
        app.until { "Sports and casino in one app." in app.texts() }
        listOf("tap Next", "tap Get started").forEach(app::step)
        app.until { "$130.50" in app.texts() }
        assertTrue(app.texts().containsAll(listOf("(Deposit)", "(My Account)")))
        assertTrue("Log in" !in app.texts())
        // The session time counts from the log-in that the stand-in dates in UTC.
        app.until { app.texts().any { it.startsWith("00:0") } }
    }
}
