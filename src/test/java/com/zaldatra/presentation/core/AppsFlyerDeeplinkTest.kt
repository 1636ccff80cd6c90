/*
 * Hands AppsFlyer deep-link results to the listener that WHGApplication registers, and checks the
 * route and promo code its DeeplinkHandler ends with. The shadow keeps that listener in a
 * companion field instead of running the SDK's subscription. deliver registers on a new
 * application, then calls the listener with a result built from key-value pairs.
 */
package com.zaldatra.presentation.core

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler
import com.zaldatra.presentation.core.deeplinks.DeeplinkMapper
import com.zaldatra.presentation.core.navigation.ComplexNavigationRoute
import com.zaldatra.presentation.core.navigation.NavigationRoutes
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Keeps the listener the app subscribes with on the real AppsFlyer SDK, so a test can hand it results. */
@Implements(className = "com.appsflyer.internal.AFa1eSDK")
class ShadowAppsFlyerSdk {
    /**
     * Replaces the SDK method, so only the listener is stored and nothing else of the subscription
     * runs.
     */
    @Implementation
    fun subscribeForDeepLink(listener: DeepLinkListener) {
        subscribed = listener
    }

    companion object {
        /**
         * Shared by all instances. Each deliver overwrites it with the newest application's
         * listener, so it is read right after registering.
         */
        var subscribed: DeepLinkListener? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppsFlyerSdk::class], instrumentedPackages = ["com.appsflyer.internal"])
class AppsFlyerDeeplinkTest {
    private fun deliver(vararg params: Pair<String, String>): DeeplinkHandler {
        val app = WHGApplication()
        app.deeplinkHandler = DeeplinkHandler(DeeplinkMapper())
        // The method is private, so reflection calls it with the SDK singleton.
        WHGApplication::class.java.getDeclaredMethod("registerAppsFlyerForDeeplinks", AppsFlyerLib::class.java)
            .apply { isAccessible = true }
            .invoke(app, AppsFlyerLib.getInstance())
        ShadowAppsFlyerSdk.subscribed!!.onDeepLinking(DeepLinkResult(DeepLink.values(JSONObject(mapOf(*params))), null))
        return app.deeplinkHandler
    }

    @Test
    fun deepLinkValueElseLinkParameterReachesDeeplinkHandlerWithPromoCode() {
        // deep_link_value wins over link: the route is Promotions with the rest of the path, and
        // af_sub1 becomes the promo code.
        val byValue = deliver("deep_link_value" to "/promotions/summer", "link" to "/deposit", "af_sub1" to "WELCOME10")
        assertEquals(ComplexNavigationRoute(NavigationRoutes.Promotions, "/summer", false), byValue.deeplink.value)
        assertEquals("WELCOME10", byValue.getPromoCode())

        // With only link, the URL's path is used: the first segment picks Cashier, and the rest
        // goes along with its query.
        val byLink = deliver("link" to "https://127.0.0.1/deposit/card?amount=20")
        assertEquals(ComplexNavigationRoute(NavigationRoutes.Cashier, "/card?amount=20", true), byLink.deeplink.value)
        assertEquals("", byLink.getPromoCode())

        // A route without arguments goes to log-in under its bare name.
        val signUp = deliver("deep_link_value" to "/create-account/account-details")
        assertEquals("signUp", signUp.getLoginDeeplink().optionalNavArgs)
    }
}
