/*
 * Renders the drawer with one group and partly empty session info, then checks the group header,
 * what an item tap reports, and which session rows appear.
 */
package com.zaldatra.ui.components.drawer

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zaldatra.ui.ComposeRule
import com.zaldatra.ui.SecondaryColors
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawerMenuViewTest {
    @get:Rule
    val rule = ComposeRule()

    @Test
    fun itemTapClosesThenReportsItsIdAndSessionRowsShowOnlyTheirValues() {
        val events = mutableListOf<String>()
        rule.setContent {
            DrawerMenuView(
                content = DrawerMenuContent(
                    groups = listOf(DrawerMenuContent.Group("Games", 10f, listOf(DrawerMenuContent.GroupItem("Slots", 7)))),
                    reportGamingProblemText = "tel:123" to "Call [123]",
                    sessionInfo = DrawerMenuContent.DrawerSessionInfo("00:10:00", null, "", null, "12:00"),
                ),
                onClose = { events += "close" },
                onItemClicked = { events += "item $it" },
                onIconClicked = { _, _ -> },
                whiteLabelling = SecondaryColors,
            )
        }

        rule.onNodeWithText("GAMES").assertIsDisplayed()
        rule.onNodeWithText("Slots").performClick()
        // The close callback runs before the item callback, which gets the item's id, 7, not its
        // position.
        assertEquals(listOf("close", "item 7"), events)

        rule.onNodeWithText("Session time").assertExists()
        rule.onNodeWithText("00:10:00").assertExists()
        rule.onNodeWithText("Current time").assertExists()
        rule.onNodeWithText("Session loss").assertDoesNotExist()
        rule.onNodeWithText("Session win").assertDoesNotExist()
    }
}
