/*
 * Renders TroubleshooterScreen with three geo error messages, one of them repeated, and checks
 * that each one shows and that "Try again" calls the first callback.
 */
package com.zaldatra.ui.components.bottomSheets

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class TroubleshooterScreenTest {
    @get:Rule
    val rule = ComposeRule()

    @Test
    fun listsTheGeoErrorsEvenTwoAlikeAndRetryCallsBack() {
        var retries = 0
        rule.setContent {
            TroubleshooterScreen(listOf("No GPS signal", "VPN detected", "No GPS signal"), { retries++ }, {}, {})
        }

        // Two nodes must contain the repeated message, so duplicates are not merged; substring
        // matching lets the text sit inside a longer line.
        assertEquals(2, rule.onAllNodesWithText("No GPS signal", substring = true).fetchSemanticsNodes().size)
        rule.onNodeWithText("VPN detected", substring = true).assertExists()
        rule.onNodeWithText("Try again").performClick()
        // Only the first callback counts, so one click must call it exactly once.
        assertEquals(1, retries)
    }
}
