/*
 * Requests reality-check data from the view model when the drawer starts animating while still in
 * its Closed state and isJurisdictionPA() holds.
 */
package com.zaldatra.presentation.core.mainscreen

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.zaldatra.presentation.core.MainScreenViewModel

@Composable
fun IsDrawerAnimationRunningLaunchedEffect(
    viewModel: MainScreenViewModel,
    scaffoldStateDrawerState: DrawerState,
) {
    LaunchedEffect(scaffoldStateDrawerState.isAnimationRunning) {
        // The effect is keyed on the running flag, so it runs when an animation starts and when it
        // stops, but only a start passes this test.
        if (scaffoldStateDrawerState.isAnimationRunning && scaffoldStateDrawerState.currentValue == DrawerValue.Closed &&
            viewModel.isJurisdictionPA()
        ) {
            viewModel.requestRealityCheckDataUpdateFromApi(false)
        }
    }

}
