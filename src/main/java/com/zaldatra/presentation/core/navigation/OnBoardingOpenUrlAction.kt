/*
 * Callback that opens the given URL through the openUrl extension on the Context supplied at
 * construction.
 */
package com.zaldatra.presentation.core.navigation

import android.content.Context
import com.zaldatra.presentation.webview.openUrl

internal class OnBoardingOpenUrlAction(
    private val context: Context,
) : (String) -> Unit {

    override fun invoke(url: String) {
        context.openUrl(url)
    }
}
