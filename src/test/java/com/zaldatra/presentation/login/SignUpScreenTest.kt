/*
 * Renders the sign-up screen with promo code "P5" and checks the URL its WebView loads.
 */
package com.zaldatra.presentation.login

import com.zaldatra.presentation.webview.WebGraph
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpScreenTest {
    @get:Rule
    val rule = ComposeRule()

    private val web = WebGraph(rule)

    @Test
    fun aPromoCodeWithoutAnAdvertisingIdStartsTheQuery() {
        web.show {
            SignUpScreen(web.model, "P5", web.graph.locationHandler, SignUpScreenActions({}, { null }, {}, {}, {}, {}))
        }

        // Exact equality means the sign-up URL must carry the promo code as its only query
        // parameter.
        assertEquals("${web.links.signUpUrl}?promoCode=P5", web.loaded)
    }
}
