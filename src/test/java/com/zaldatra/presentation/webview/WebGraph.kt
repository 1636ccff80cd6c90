/*
 * Builds the web screens' shared WebUrlsViewModel by hand from an AppGraph, with affiliate links
 * under the environment's web URL. It also gives tests a way to inspect what the composed screens
 * did. `show` composes a screen and records the root view. The WebView queries search that view
 * tree. Each screen test therefore calls `show` first and then reads `webViews`, `loaded`,
 * `bridge`, `cookie` or `httpAuth`.
 */
package com.zaldatra.presentation.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import app.config.BrandInfo
import com.zaldatra.AppGraph
import com.zaldatra.domain.core.TimeFormatter
import com.zaldatra.domain.model.AffiliateData
import com.zaldatra.domain.model.AppsFlyer
import com.zaldatra.domain.usecases.GetAndStoreSessionTimeUseCase
import com.zaldatra.presentation.core.base.BaseViewModelStateHandler
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler
import com.zaldatra.presentation.core.deeplinks.DeeplinkMapper
import com.zaldatra.presentation.core.helper.SessionTimerHelper
import com.zaldatra.presentation.core.session.SessionInfoProvider
import com.zaldatra.presentation.core.usecases.IsAccessibilityReaderEnabledUseCase
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase
import com.zaldatra.presentation.webview.data.AccountBalanceRepository
import com.zaldatra.presentation.webview.data.RewardsRepository
import com.zaldatra.presentation.webview.usecase.RefreshUserBalanceUseCase
import com.zaldatra.presentation.webview.usecase.RewardsUseCase
import com.zaldatra.presentation.webview.usecase.WebViewUseCase
import com.zaldatra.ui.ComposeRule
import org.robolectric.Shadows.shadowOf
import retrofit2.create

/**
 * The web screens' view model joined by hand over an [AppGraph], with the affiliate links under the
 * environment's web URL; finds the WebViews a screen shows and what they loaded.
 */
class WebGraph(private val rule: ComposeRule, val graph: AppGraph = AppGraph()) {
    val web = graph.environment.webUrl
    /**
     * Positional, so each string lands in the AffiliateData field at its place. The rewards entry
     * ends in "token=" so that a token can be appended. With token "tok" it becomes
     * "$web/rewards?token=tok".
     */
    val links = AffiliateData(
        web, "$web/forgotten-password", "$web/signup", "$web/account/menu", "$web/promotions", "$web/kyc",
        "$web/kba", "$web/casino", "$web/terms", "$web/sports", "$web/my-bets", "$web/cashier/deposit",
        "$web/support", "$web/account/deposit-limit", "$web/account/transactions", "$web/account/preferences",
        "$web/account/bonuses", "$web/live-casino", "$web/account/profile", "$web/account/statement",
        "$web/rewards?token=", "$web/accessibility"
    )
    /**
     * Public so tests can reach the same timer that feeds the screens' session info.
     */
    val timer = SessionTimerHelper(graph.sessionHandler, TimeFormatter(), graph.dispatchers)
    /**
     * One handler is passed both to WebScreenStateHolder and, as the last argument, to the view
     * model, so both work on the same screen state.
     */
    private val stateHandler = BaseViewModelStateHandler()
    val model = with(graph) {
        WebUrlsViewModel(
            links, authValidateRepository, userHandler, sessionHandler, environment,
            RefreshUserBalanceUseCase(AccountBalanceRepository(platform.create(), userHandler), userHandler, sessionHandler, dispatchers),
            GetAndStoreSessionTimeUseCase(authValidateRepository, sessionHandler, dispatchers),
            RewardsUseCase(userHandler, sessionHandler, RewardsRepository(platform.create()), environment, dispatchers),
            regulatoryInfo, WebViewUseCase(context),
            WebScreenStateHolder(stateHandler, SessionInfoProvider(timer, userHandler), userHandler),
            AppsFlyer(context), DeeplinkHandler(DeeplinkMapper()), requestAuthValidate,
            UpdateJurisdictionUseCase(BrandInfo(environment.brandId), authValidateRepository, regulatoryInfo, userHandler, sessionHandler),
            realityCheckInterval, IsAccessibilityReaderEnabledUseCase(context), updateGeoState, stateHandler
        )
    }

    /**
     * Set only during composition, so reading `webViews`, `loaded` or `bridge` before `show`
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var root: View

    /** Shows [content] and runs its effects. */
    fun show(content: @Composable () -> Unit) {
        rule.setContent {
            root = LocalView.current.rootView
            content()
        }
        // Waiting here lets the composition's effects, such as the first URL load, finish before
        // `show` returns.
        rule.waitForIdle()
    }

    /** Waits, recomposing, until [done] while the calls to the stand-in go on. */
    fun until(done: () -> Boolean) = graph.until(idleMain = false) { rule.waitForIdle(); done() }

    /** The WebViews shown, in view order. */
    val webViews: List<WebView> get() = generateSequence(listOf(root)) { views ->
        views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
    }.flatten().filterIsInstance<WebView>().toList()

    /**
     * It reads the first WebView found, so it throws NoSuchElementException when the screen shows
     * none.
     */
    val loaded: String? get() = shadowOf(webViews.first()).lastLoadedUrl

    /** The object the page reaches as `bridge`. */
    fun <T> bridge(webView: WebView = webViews.first()): T = @Suppress("UNCHECKED_CAST") (shadowOf(webView).getJavascriptInterface("bridge") as T)

    /**
     * Reads Android's process-wide CookieManager, so it sees cookies set by any screen or by the
     * test itself.
     */
    fun cookie(url: String): String? = CookieManager.getInstance().getCookie(url)

    /** How a page's message listener begins: it goes on only for messages of the environment's origin. */
    val ownOriginListener = "javascript: function onMessageReceived(event) {if (event.origin !== new URL('$web').origin) return;"

    /** How the client of [webView] answers [host]'s HTTP authentication request: "cancel" or "user:password". */
    fun httpAuth(host: String, webView: WebView = webViews.first()): String {
        var answer = ""
        val handler = object : HttpAuthHandler() {
            override fun cancel() { answer = "cancel" }
            override fun proceed(username: String, password: String) { answer = "$username:$password" }
        }
        // Calls the screen's own WebViewClient directly with a fixed realm, and the fake handler
        // records which way the client answered.
        shadowOf(webView).webViewClient.onReceivedHttpAuthRequest(webView, handler, host, "realm")
        return answer
    }

    /** Logs in at the stand-in, and returns the session cookie the pages should get. */
    fun logIn(username: String = "bob") = "sid=" + graph.logIn(username).sessionid
}
