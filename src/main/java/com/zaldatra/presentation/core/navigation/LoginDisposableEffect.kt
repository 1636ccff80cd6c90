/*
 * Serves as the body of a Compose DisposableEffect on the login screen. Nothing runs when the
 * effect starts; the given scope is unused, and the returned LoginEntryDisposable does its work
 * only when the effect is disposed.
 */
package com.zaldatra.presentation.core.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

internal class LoginDisposableEffect(
    val navEntry: NavBackStackEntry,
    val mainScreenViewContentActions: MainScreenViewContentActions,
    val navController: NavHostController
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        LoginEntryDisposable(navEntry, mainScreenViewContentActions, navController)
}
