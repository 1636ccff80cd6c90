/*
 * Walks a first log-in through onboarding. The log-in result sets the user handler's onboarding
 * flag, and the main screen view model must pick it up. The screen then pages through the two CMS
 * pages. "Get started" must open the responsible-gaming link and clear the onboarding flag
 * everywhere.
 */
package com.zaldatra.presentation.onboarding

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zaldatra.AppGraph
import com.zaldatra.presentation.core.mainScreenViewModel
import com.zaldatra.presentation.useCases.LoadOnBoardingPagesUseCase
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBoardingScreenTest {
    @get:Rule
    val rule = ComposeRule()

    @Test
    fun aMigratedAccountPagesThroughTheCmsPagesAndDoneEndsOnboarding() {
        val graph = AppGraph()
        val pages = LoadOnBoardingPagesUseCase(graph.cms, graph.dispatchers)
        val main = graph.mainScreenViewModel(pages)
        // The flag comes from the log-in response of "alice", so the test depends on that account
        // having onboarding.
        graph.userHandler.updateShouldNavigateToOnBoarding(graph.logIn("alice").hasOnBoarding)
        // The main view model copies the flag asynchronously, so the test waits for it before
        // composing the screen.
        graph.until { main.state.value.shouldNavigateToOnBoarding }
        val links = mutableListOf<String>()
        // The finish callback is the main view model's own method, which lets the last check see
        // onboarding end in both places.
        rule.setContent { OnBoardingScreen(OnBoardingViewModel(pages), { links += it }, main::onUserNavigatedToOnBoarding) }

        rule.onNodeWithText("Welcome").assertExists()
        rule.onNodeWithText("Next", ignoreCase = true).performClick()
        rule.onNodeWithText("Play safely").assertExists()
        rule.onNodeWithText("Get started", ignoreCase = true).performClick()
        assertEquals(listOf("/responsible-gaming"), links)
        // Both the user handler and the main state must be cleared; waiting on one alone could
        // pass before the other updates.
        graph.until { !graph.userHandler.shouldNavigateToOnBoarding.value && !main.state.value.shouldNavigateToOnBoarding }
    }
}
