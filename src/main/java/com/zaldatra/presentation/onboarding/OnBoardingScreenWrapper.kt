/*
 * Forwards the onboarding callbacks unchanged to OnBoardingScreen, whose view model comes from its
 * Hilt default. A preview wraps it in a full-size Surface with callbacks that do nothing.
 */
package com.zaldatra.presentation.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi

@ExperimentalPagerApi
@Composable
fun OnBoardingScreenWrapper(
  onCtaClicked: (url: String) -> Unit,
  onClose: () -> Unit,
) {
  OnBoardingScreen(onCtaClicked = onCtaClicked, onClose = onClose)
}

@ExperimentalPagerApi
@Composable
fun OnBoardingScreenWrapperPreview() {
  Surface(Modifier.fillMaxSize()) {
    OnBoardingScreenWrapper(
        onCtaClicked = {},
        onClose = {}
    )
  }
}
