package com.zaldatra.presentation.onboarding

import androidx.lifecycle.ViewModel
import com.zaldatra.presentation.useCases.LoadOnBoardingPagesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Shows the pages the use case loaded from the CMS before navigating here.
 */
@HiltViewModel
class OnBoardingViewModel(
  loadOnBoardingPagesUseCase: LoadOnBoardingPagesUseCase
) : ViewModel() {
  val pages = loadOnBoardingPagesUseCase.pages
}
