/*
 * Decides whether the screen should navigate to onboarding. On true, it loads pages for the user's
 * jurisdiction and stores the load result; on false, it clears the flag.
 */
package com.zaldatra.presentation.core

internal class OnBoardingNavigationHandler(
    private val viewModel: MainScreenViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        if (value) {
            val shouldNavigateToOnBoarding = viewModel.loadOnBoardingPagesUseCase.loadData(
                jurisdiction = viewModel.userHandler.jurisdiction,
            )
            viewModel.uiStateMapper.updateShouldNavigateToOnBoarding(shouldNavigateToOnBoarding)
        } else {
            viewModel.uiStateMapper.updateShouldNavigateToOnBoarding(false)
            // Also drops any previously loaded onboarding pages.
            viewModel.loadOnBoardingPagesUseCase.pages.value = listOf()
        }
    }
}
