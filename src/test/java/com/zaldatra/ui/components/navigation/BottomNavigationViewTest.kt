/*
 * Builds three bottom-navigation items from the white-label use case, renders them with one
 * selected, and checks the selection state and the index a tap reports.
 */
package com.zaldatra.ui.components.navigation

import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.zaldatra.presentation.core.helper.ResourceProviderImpl
import com.zaldatra.ui.ColorPalette
import com.zaldatra.ui.ComposeRule
import com.zaldatra.ui.WhiteLabelBottomNavigationItemsUseCase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomNavigationViewTest {
    @get:Rule
    val rule = ComposeRule()

    @Test
    fun tabsShowTheSelectionAndReportTheTappedIndex() {
        val useCase = WhiteLabelBottomNavigationItemsUseCase(ResourceProviderImpl(ApplicationProvider.getApplicationContext()))
        val items = listOf(useCase.casinoBottomNavigationItem, useCase.liveNavigationItem, useCase.offersNavigationItem)
        // The items' ids are 1, 2 and 3, which lets the assertion below tell an id apart from an
        // index.
        assertEquals(listOf(1, 2, 3), items.map { it.id })
        var tapped = -1
        rule.setContent {
            BottomNavigationView(
                style = BottomNavigationViewStyle(ColorPalette.primaryColorDark, ColorPalette.whiteColor, ColorPalette.grayColor, labelTextStyle = null),
                selectedItemIndex = 1,
                items = items,
                onItemClicked = { tapped = it },
            )
        }

        // Items are found by content description, so each tab exposes its label as a description.
        rule.onNodeWithContentDescription("Live").assertIsSelected()
        rule.onNodeWithContentDescription("Casino").assertIsNotSelected()
        rule.onNodeWithContentDescription("Offers").performClick()
        // Tapping "Offers", the third item, reports 2, its position, not its id 3.
        assertEquals(2, tapped)
    }
}
