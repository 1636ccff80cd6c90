/*
 * Connects the page's JavaScript to native navigation: the page calls the JavascriptInterface
 * methods with a message string, and each recognised message goes to one of the callbacks passed
 * to the constructor. WebView runs these calls on a background bridge thread, so both methods
 * launch their dispatch in one shared Main-dispatcher scope. Messages that are not recognised are
 * logged and then dropped.
 */
package com.zaldatra.presentation.webview

import android.util.Log
import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only openBalance is required; every other callback defaults to a no-op, so a host can leave any
 * of those messages unhandled.
 */
class PromoWebAppInterface(
    private val openBalance: () -> Unit,
    private val openDeposit: () -> Unit = {},
    private val openSeparatePage: (url: String) -> Unit = {},
    private val openRegistration: (promo: String) -> Unit = {},
    private val openSports: (sport: String) -> Unit = {},
    private val openCasino: (promo: String) -> Unit = {},
    private val startLoginFlow: () -> Unit = {}
) {
    val scope = CoroutineScope(Dispatchers.Main)

    // Called from the page's JavaScript; the action is picked by the message type and run on the main thread.
    @JavascriptInterface
    fun onWebMessage(dataType: String, value: String?, url: String?) {
        Log.e(
            "WHG PROMO displayMessage",
            "MESSAGE FROM WEB  " + dataType + "  value " + value + "  URL " + url
        )

        scope.launch {
            when (dataType) {
                "native-registration" -> {
                    // A null value reaches the callback as an empty string, as it does in each
                    // branch that passes a value.
                    openRegistration(value.orEmpty())
                }
                "native-balance" -> {
                    openBalance()
                }
                "WB_WH_OpenBlankPage" -> {
                    openSeparatePage(value.orEmpty())
                }
                "native-open-external-link" -> {
                    // This message and WB_WH_OpenBlankPage are handled the same way: both open the
                    // value as a separate page.
                    openSeparatePage(value.orEmpty())
                }
                "native-login" -> {
                    startLoginFlow()
                }
                "native-open-casino" -> {
                    openCasino(value.orEmpty())
                }
                "native-open-sport" -> {
                    openSports(value.orEmpty())
                }
                else -> {}
            }
        }
    }

    @JavascriptInterface
    fun onWebPaymentsMessage(data: String) {
        Log.e("WHG PROMO triggerCashier", "CASHIER MESSAGES data  $data")
        scope.launch {
            when (data) {
                "deposit-launch" -> {
                    openDeposit()
                }
                else -> {}
            }
        }
    }
}
