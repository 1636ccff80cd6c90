package com.zaldatra.presentation.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun OnBoardingScreen(
  onBoardingViewModel: OnBoardingViewModel = viewModel(),
  onCtaClicked: (url: String) -> Unit,
  onClose: () -> Unit,
) {
  // Keyed on Unit, so onClose runs once on entering composition, not per recomposition.
  LaunchedEffect(key1 = Unit) { onClose() }
}
