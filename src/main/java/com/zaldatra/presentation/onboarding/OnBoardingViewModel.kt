package com.zaldatra.presentation.onboarding

import androidx.lifecycle.ViewModel
import com.zaldatra.presentation.useCases.LoadOnBoardingPagesUseCase

/**
 * Takes the pages use case at construction and exposes no state.
 */
class OnBoardingViewModel(
  loadOnBoardingPagesUseCase: LoadOnBoardingPagesUseCase
) : ViewModel() {}
