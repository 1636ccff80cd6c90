package com.zaldatra.presentation.core.mainscreen

import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.zaldatra.presentation.core.MainScreenViewModel

@Composable
fun IsDrawerOpenLaunchedEffect(
    viewModel: MainScreenViewModel,
    scaffoldStateDrawerState: DrawerState,
) {
    // Web view accessibility is turned off while the drawer is open
    LaunchedEffect(scaffoldStateDrawerState.isOpen) {
        // Keyed on the same value it negates, so accessibility is re-synced on first composition
        // and on every change.
        viewModel.updateWebViewAccessibility(!scaffoldStateDrawerState.isOpen)
    }
}
