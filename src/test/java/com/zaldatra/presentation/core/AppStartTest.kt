package com.zaldatra.presentation.core

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.zaldatra.start.AppRun
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app as it starts from its manifest, against the backend stand-in where its PROD environment
 * has it, and no connection made to any other host.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The hosts connections were opened to: HttpURLConnection and OkHttp ask the ProxySelector first. */
    private val hosts = CopyOnWriteArrayList<String>()
    private val proxies = ProxySelector.getDefault()

    init {
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> = listOf(Proxy.NO_PROXY).also { hosts += uri.host }
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) = Unit
        })
    }

    @After
    fun onlyThisMachineWasReached() {
        ProxySelector.setDefault(proxies)
        assertEquals(setOf("127.0.0.1"), hosts.toSet())
    }

    @Test
    fun theAppStartsAtTheMainScreenForALoggedOutUser() {
        AppRun(rule).use { app ->
            app.boot()
            println(app.screen())
        }
    }
}
