/*
 * Opens the scaffold's side drawer when invoked.
 */
package com.zaldatra.presentation.core

import androidx.compose.material.ScaffoldState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenDrawerAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        // Opening the drawer suspends during its animation, so it is launched on the given scope
        // and invoke returns immediately.
        scope.launch {
            scaffoldState.drawerState.open()
        }
    }
}
