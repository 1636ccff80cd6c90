/*
 * Closes the scaffold's side drawer when invoked.
 */
package com.zaldatra.presentation.core

import androidx.compose.material.ScaffoldState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 左侧 Drawer
internal class CloseDrawerAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        // Closing the drawer suspends while it animates, so it runs in a coroutine on the supplied
        // scope and invoke returns at once.
        scope.launch {
            scaffoldState.drawerState.close()
        }
    }
}
