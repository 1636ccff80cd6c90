/*
 * Checks the main screen's navigation graph, which MainScreenNavHostBuilder builds, under
 * Robolectric with a Hilt host activity. The first test puts the graph on a bare NavHostController
 * and walks a table of routes, comparing each destination's route name and parsed arguments. The
 * second hosts a real NavHost inside WebGraph and sends the web bridges' messages to see which tab
 * opens. The builder is made for each controller from fixed callbacks, an empty list, a default
 * MainScreenUiState and the shared main view model, so only routing varies.
 */
package com.zaldatra.presentation.core.navigation

import android.content.Context
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.presentation.core.MainScreenGraph
import com.zaldatra.presentation.core.MainScreenNavHostBuilder
import com.zaldatra.presentation.core.MainScreenViewContentActions
import com.zaldatra.presentation.core.OpenWebAction
import com.zaldatra.presentation.core.domain.MainScreenUiState
import com.zaldatra.presentation.webview.PromoWebAppInterface
import com.zaldatra.presentation.webview.WebAppInterface
import com.zaldatra.presentation.webview.WebGraph
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.ui.ComposeRule
import com.zaldatra.ui.HiltComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationGraphTest {
    @get:Rule
    val rule = ComposeRule(createAndroidComposeRule<HiltComposeHost>(), HiltComposeHost::class.java)

    private val main = MainScreenGraph()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Seventeen callbacks, all no-ops or fixed answers: the location permission is always Granted,
     * one returns Casino and two return false.
     */
    private val actions = MainScreenViewContentActions({ _, _ -> }, {}, { LocationHandler.LocationPermissionState.Granted },
        {}, {}, {}, {}, {}, {}, {}, { NavigationRoutes.Casino }, {}, {}, { false }, { false }, {}, {})
    /**
     * Makes a builder for the given controller. The result is invoked on a NavGraphBuilder to add
     * every destination.
     */
    private fun builder(navController: NavHostController) =
        MainScreenNavHostBuilder(navController, actions, LocationHandler(), context, emptyList(), MainScreenUiState(), main.viewModel)

    @Test
    fun everyRouteOpensItsDestinationWithItsArguments() {
        // A controller made without an activity needs the ComposeNavigator added by hand before a
        // graph with composable destinations can be set on it.
        val navController = NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            // Casino is the start destination. The builder is invoked with this graph builder as
            // its receiver.
            graph = createGraph(NavigationRoutes.Casino.routeName) { builder(this@apply)(this) }
        }
        // Every route, and the forms with arguments its callers and deep links navigate to
        val table = NavigationRoutes.values().map { it.routeName to emptyMap<String, Any>() } + listOf(
            "sports?sportUrl=live" to mapOf("sportUrl" to "live", "navArgs" to ""),
            "sports?navArgs=/us/sports/nfl" to mapOf("sportUrl" to "", "navArgs" to "/us/sports/nfl"),
            "casino?casinoArg=/casino/slots" to mapOf("casinoArg" to "/casino/slots", "navArgs" to ""),
            "casino?navArgs=/casino/mobileall" to mapOf("casinoArg" to "", "navArgs" to "/casino/mobileall"),
            "promotions?promotionId=42" to mapOf("promotionId" to "42", "navArgs" to ""),
            "promotions?navArgs=/all" to mapOf("promotionId" to "", "navArgs" to "/all"),
            "cashier?title=withdraw" to mapOf("title" to "withdraw"),
            "cashier?navArgs=" to mapOf("navArgs" to ""),
            "login?navArgs=rewards" to mapOf("navArgs" to "rewards", "showResetPasswordToast" to false),
            "login?showResetPasswordToast=true" to mapOf("navArgs" to "", "showResetPasswordToast" to true),
            "signUp?signUpPromoId=P5" to mapOf("signUpPromoId" to "P5", "advertisingId" to ""),
            "signUp?advertisingId=a1&signUpPromoId=P5" to mapOf("signUpPromoId" to "P5", "advertisingId" to "a1"),
            "kyc?type=true" to mapOf("type" to true),
            "resetPassword?navArgs=?token=t1" to mapOf("navArgs" to "?token=t1"),
            "rewards?navArgs=?verification=1" to mapOf("navArgs" to "?verification=1"),
            "openWeb?webUrl=/page/rules&title=Rules" to mapOf("webUrl" to "/page/rules", "title" to "Rules"),
        )
        // Each row must land on the destination whose pattern has the same name before '?', since
        // a registered route carries its query template.
        table.forEach { (route, arguments) ->
            navController.navigate(route)
            val entry = navController.currentBackStackEntry!!
            assertEquals(route.substringBefore('?'), entry.destination.route!!.substringBefore('?'))
            // Bundle.get(String) is deprecated, and it is used here because the expected values
            // mix String and Boolean.
            @Suppress("DEPRECATION")
            arguments.forEach { (name, value) -> assertEquals("$route: $name", value, entry.arguments!!.get(name)) }
        }
        // A plain route opens its own screen, not the deep-link form's
        navController.navigate(NavigationRoutes.Cashier.routeName)
        // Cashier has both a plain pattern and one with navArgs. The check is that the matched
        // pattern lacks navArgs.
        assertEquals(false, navController.currentBackStackEntry!!.destination.route!!.contains("navArgs"))
        // The toolbar's link, with a query of its own, opens whole
        val rgLink = "http://127.0.0.1/page/rg?state=NJ&tab=2"
        // OpenWebAction reads the link from toolbarRgLink and navigates to openWeb with it.
        OpenWebAction(navController, MainScreenUiState(toolbarRgLink = rgLink))()
        // Compared with the exact string, so splitting or cutting the link at '?' or '&' fails the
        // test.
        assertEquals(rgLink, navController.currentBackStackEntry!!.arguments!!.getString("webUrl"))
    }

    @Test
    fun crossTabCallbacksOpenTheOtherTabWithTheirArgument() {
        // WebGraph wraps the compose rule and the main graph. The assertions read its bridges, its
        // last loaded URL and its base links.
        val web = WebGraph(rule, main.graph)
        // Every WebUrlsViewModel requested through this factory is the model of a new WebGraph.
        val models = viewModelFactory { initializer { WebGraph(rule, main.graph).model } }
        lateinit var navController: NavHostController
        web.show {
            navController = rememberNavController()
            // remember keeps the listener from being added again on each recomposition.
            remember {
                // The screens' web view models, joined by hand over the test's stand-in
                navController.addOnDestinationChangedListener { controller, _, _ ->
                    ViewModelProvider(controller.currentBackStackEntry!!, models)[WebUrlsViewModel::class.java]
                }
            }
            // Starts on the sports-book tab, so each message moves the controller to another tab.
            NavHost(navController, NavigationRoutes.SportsBook.routeName) { builder(navController)(this) }
        }
        // Returns the current route name without its query template, paired with the named string
        // argument.
        fun opened(argument: String) = navController.currentBackStackEntry!!.let {
            it.destination.route!!.substringBefore('?') to it.arguments!!.getString(argument)
        }

        // The promotions message with 42 must open the promotions route with promotionId 42.
        web.bridge<WebAppInterface>().displayMessage("native-open-promotions", "42", null)
        rule.waitForIdle()
        assertEquals("promotions" to "42", opened("promotionId"))
        // The loaded page joins the base URL, /promotions and the id with no separator between
        // them.
        assertEquals(web.links.baseWebUrl + "/promotions42", web.loaded)

        // The same kind of message, sent through the promo page's bridge, opens casino with the
        // path as casinoArg.
        web.bridge<PromoWebAppInterface>().onWebMessage("native-open-casino", "/casino/slots", null)
        rule.waitForIdle()
        assertEquals("casino" to "/casino/slots", opened("casinoArg"))

        // A sport argument with its own query: the whole string must reach sportUrl and be loaded
        // after the base URL and a slash.
        web.bridge<WebAppInterface>().displayMessage("native-open-sport", "live?sport=nfl&day=2", null)
        rule.waitForIdle()
        assertEquals("sports" to "live?sport=nfl&day=2", opened("sportUrl"))
        assertEquals(web.links.baseWebUrl + "/live?sport=nfl&day=2", web.loaded)
    }
}
