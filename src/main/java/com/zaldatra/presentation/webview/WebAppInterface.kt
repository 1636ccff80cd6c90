/*
 * Bridges JavaScript calls from a WebView page to native callbacks supplied by the host screen.
 * The page calls the @JavascriptInterface methods with a message type or action string, and each
 * method maps known strings to one constructor callback and ignores unknown ones. Most methods
 * first log the message, then launch the callback on a main-thread coroutine scope. goBack and
 * recordEvent instead invoke their callbacks directly, and paypalPaymentResult parses its JSON
 * before switching threads.
 */
package com.zaldatra.presentation.webview

import android.util.Log
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Only onBalanceRequested and eventRecorder must be supplied; every other callback defaults to a
 * no-op, so a host wires up just the messages its screen handles.
 */
class WebAppInterface(
    val onManualLogOut: () -> Unit = {},
    val isKycApproved: (String) -> Unit = {},
    val onBack: (String) -> Unit = {},
    val onBalanceRequested: () -> Unit,
    val onCasinoCategoryOpened: (String) -> Unit = {},
    val onGameModeStarted: () -> Unit = {},
    val configureAndOpenCashier: () -> Unit = {},
    val openDeposit: () -> Unit = {},
    val openWithdrawal: () -> Unit = {},
    val closeCashier: () -> Unit = {},
    val handleExternalLink: (String) -> Unit = {},
    val openRewardsPage: () -> Unit = {},
    val closeRewards: () -> Unit = {},
    val navigateAndCloseRewards: (String?) -> Unit = {},
    val paypalLaunchRedirect: (String) -> Unit = {},
    val paypalResultRedirect: (ThirdPartyPaymentResult) -> Unit = {},
    val cashierReady: () -> Unit = {},
    val cashierDepositSuccess: () -> Unit = {},
    val openPromotions: (String) -> Unit = {},
    val eventRecorder: (String, HashMap<String, Any?>) -> Unit,
    val recordRegistrationEvent: (String) -> Unit = {},
    val openDepositLimits: () -> Unit = {},
    val onEmailPreferenceChange: (Boolean) -> Unit = {},
    val onPushPreferenceChange: (Boolean) -> Unit = {},
    val loadSports: (String) -> Unit = {},
    val openTransactionHistory: () -> Unit = {},
    val openCasino: (String) -> Unit = {},
    val reloadPage: () -> Unit = {},
    val onBackFromGame: () -> Unit = {},
    val openChromeTab: (String) -> Unit = {},
    val openMyBets: () -> Unit = {},
    val setFirstDeposit: (Boolean) -> Unit = {},
    val startLoginFlow: () -> Unit = {},
    val onCloseRegistration: () -> Unit = {},
    val onRegistrationSuccess: () -> Unit = {},
) {
    // WebView calls JavaScript interface methods on its own bridge thread, so launching on
    // Dispatchers.Main moves UI-touching callbacks onto the main thread.
    private val scope = CoroutineScope(Dispatchers.Main)
    @JavascriptInterface
    fun displayMessage(dataType: String, value: String?, url: String?) {
        // the session id is not written to the log
        val loggedValue = if (dataType == "native-sessionid") "***" else value
        Log.e("WHG displayMessage", "MESSAGE FROM WEB  $dataType  value $loggedValue  URL $url")
        scope.launch {
            // Matching is on the exact string, and an unmatched dataType does nothing; orEmpty
            // turns a null value into "" for the String callbacks.
            when (dataType) {
                "native-page-title" -> onCasinoCategoryOpened(value.orEmpty())
                "native-play-page-loaded" -> onGameModeStarted()
                "whg-cashier-load-paypal" -> url?.apply { scope.launch { paypalLaunchRedirect(this@apply) } }
                "native-sessionid" -> value?.apply { isKycApproved(this@apply) }
                "native-login" -> startLoginFlow()
                "native_dismiss_registration" -> onCloseRegistration()
                "registration-success" -> onRegistrationSuccess()
                "native-logout-manual" -> onManualLogOut()
                "native-registration" -> recordRegistrationEvent(value.orEmpty())
                "native-balance" -> onBalanceRequested()
                "native-open-promotions" -> openPromotions(value.orEmpty())
                "native-open-mybets" -> openMyBets()
                "native-open-sport" -> loadSports(value.orEmpty())
                "native-open-rewards" ->  openRewardsPage()
                "native-open-casino" -> openCasino(value.orEmpty())
                "native-open-external-link" -> handleExternalLink(value.orEmpty())
            }
        }
    }

    @JavascriptInterface
    fun goBack(path: String) {
        // The callback runs directly on the thread the WebView calls this on, with no switch to
        // the main scope.
        onBack.invoke(path)
    }

    @JavascriptInterface
    fun handlePostMessages(postMessage: String?) {
        Log.e("WHG", "POST MESSAGE: $postMessage")
        scope.launch {
            // Strings other than these two, including null, trigger nothing.
            if (postMessage == "reloadGame") {
                reloadPage()
            } else if (postMessage == "rgs2custCloseGame") {
                onBackFromGame()
            }
        }
    }

    @JavascriptInterface
    fun handlePreferences(dataType: String) {
        Log.e("WHG handlePreferences", "MESSAGE FROM WEB  $dataType")
        scope.launch {
            // Each on/off pair drives one Boolean callback: emails go to onEmailPreferenceChange
            // and push to onPushPreferenceChange.
            when (dataType) {
                "native-braze-emails-on" -> onEmailPreferenceChange(true)
                "native-braze-push-on" -> onPushPreferenceChange(true)
                "native-braze-emails-off" -> onEmailPreferenceChange(false)
                "native-braze-push-off" -> onPushPreferenceChange(false)
            }
        }
    }

    @JavascriptInterface
    fun handleRewardsEvents(postAction: String?, payload: String?) {
        Log.e(
            "WHG handleRewardsEvents",
            "REWARDS EVENT FROM WEB  $postAction  payload $payload"
        )
        scope.launch {
            // A null payload reaches handleExternalLink as "", but navigateAndCloseRewards
            // receives it unchanged, so that callback must handle null.
            when(postAction) {
                "WB_WH_OpenBlankPage" -> handleExternalLink(payload.orEmpty())
                "WB_WH_OpenFullPage" -> openRewardsPage()
                "WB_WH_Dismiss_And_Navigate" -> navigateAndCloseRewards(payload)
                "WB_WH_Dismiss" -> closeRewards()

            }
        }
    }

    @JavascriptInterface
    fun paypalPaymentResult(paymentResult: String) {
        Log.e("WHG Paypal", "event: $paymentResult")
        // Gson parsing happens on the calling thread before the coroutine, so only the parsed
        // object crosses to the main thread.
        val paymentObject: ThirdPartyPaymentResult = Gson().fromJson(
            paymentResult,
            ThirdPartyPaymentResult::class.java
        )
        scope.launch {
            paypalResultRedirect(paymentObject)
        }

    }

    @JavascriptInterface
    fun recordEvent(eventName: String, eventParams: String?) {
        Log.e("WHG","APPSFLYER RECORD $eventName eventParams $eventParams")
        // A null or empty params string records no event at all, not an event with an empty map.
        if (eventParams.isNullOrEmpty()) return
        val eventParameters = hashMapOf<String, Any?>()
        try {
            val paramsJson = JSONObject(eventParams)
            for (key in paramsJson.keys()) {
                // opt keeps each value as org.json gives it (nested JSONObject, JSONArray, number,
                // or JSONObject.NULL), so the recorder sees raw JSON types.
                eventParameters[key] = paramsJson.opt(key)
            }
        } catch (e: JSONException) {
            // If the JSON is malformed the constructor throws before any key is added, so the
            // event is still recorded below with an empty map.
            Log.e("WHG", "APPSFLYER RECORD EVENT ERROR  ${e.message}")
        }
        eventRecorder.invoke(eventName, eventParameters)
    }

    @JavascriptInterface
    fun triggerCashier(data: String) {
        Log.e("WHG triggerCashier", "CASHIER MESSAGES data  $data")
        scope.launch {
            // Example: "ExternalBrowserIntegration|open|abc|x" gives "abc" after "open|" and
            // before the next '|'. Without "open|", substringAfter returns the whole string, so
            // the result is everything before its first '|'.
            if (data.contains("ExternalBrowserIntegration")) {
                val url = data
                    .substringAfter("open|", data)
                    .substringBefore('|')
                openChromeTab(url)
            }
            // This check runs even after the external-browser branch, but as an exact full-string
            // match it only fires for the listed literals. "depositSuccess" and "ftdSuccess" share
            // one callback.
            when (data) {
                "open-deposit-limits" -> openDepositLimits()
                "first-deposit" -> setFirstDeposit(true)
                "deposit-launch" -> openDeposit()
                "whg-cashier-ui-config-listener-ready" -> configureAndOpenCashier()
                "withdrawal-launch" -> openWithdrawal()
                "depositSuccess", "ftdSuccess" -> cashierDepositSuccess()
                "cashier-ready" -> cashierReady()
                "transaction-history" -> openTransactionHistory()
                "success-close" -> closeCashier()

            }
        }
    }
}
