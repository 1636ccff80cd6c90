/*
 * When the login entry's effect is disposed, resumes a deferred destination: it reads the
 * "navArgs" string from the entry's arguments, and only if it passes isNotNullOrEmptyTrimmed and
 * the user is logged in, converts it with transformToRouteWithNavArgs and navigates there.
 */
package com.zaldatra.presentation.core.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zaldatra.domain.core.isNotNullOrEmptyTrimmed
import com.zaldatra.domain.core.transformToRouteWithNavArgs
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class LoginEntryDisposable(
    val navEntry: NavBackStackEntry,
    val mainScreenViewContentActions: MainScreenViewContentActions,
    val navController: NavHostController
) : DisposableEffectResult {

    override fun dispose() {
        // A missing bundle or key becomes "", so the check below fails and nothing is navigated.
        val navArgsFromBundle = navEntry.arguments?.getString("navArgs") ?: ""
        // Because of &&, isUserLoggedIn is called only when navArgs passes the first check.
        if (navArgsFromBundle.isNotNullOrEmptyTrimmed() && mainScreenViewContentActions.isUserLoggedIn()) {
            val routeWithNavArgs = navArgsFromBundle.transformToRouteWithNavArgs()
            navController.navigate(routeWithNavArgs)
        }
    }
}
