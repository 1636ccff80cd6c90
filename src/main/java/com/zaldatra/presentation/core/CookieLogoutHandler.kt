/*
 * On each call, asks the view model to log out, passing the platform's shared cookie store and
 * true.
 */
package com.zaldatra.presentation.core

import android.webkit.CookieManager

internal class CookieLogoutHandler(
    private val viewModel: MainScreenViewModel,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        viewModel.handleLogoutRequest(CookieManager.getInstance(), true)
    }
}
