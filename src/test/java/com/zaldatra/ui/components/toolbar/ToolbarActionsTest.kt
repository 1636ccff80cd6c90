/*
 * Renders the logged-out and logged-in toolbar actions and checks that each tap reaches the
 * matching callback, in order.
 */
package com.zaldatra.ui.components.toolbar

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolbarActionsTest {
    @get:Rule
    val rule = ComposeRule()

    @Test
    fun loggedOutUserGetsLoginAndSignUp() {
        val taps = mutableListOf<String>()
        rule.setContent { LoggedOutToolbarActions(onLogin = { taps += "login" }, onSignUp = { taps += "signUp" }) }

        rule.onNodeWithText("Log in").performClick()
        // Found as "SIGN UP", so that label is shown in upper case while "Log in" is not.
        rule.onNodeWithText("SIGN UP").performClick()

        assertEquals(listOf("login", "signUp"), taps)
    }

    @Test
    fun loggedInUserGetsDepositPillAndAccount() {
        val taps = mutableListOf<String>()
        rule.setContent {
            LoggedInToolbarActions("$25.00", onMyAccount = { taps += "account" }, onOpenQuickDeposit = { taps += "deposit" })
        }

        // The amount is looked up in the unmerged tree, so it is found as its own node even if it
        // is merged into a parent.
        rule.onNodeWithText("$25.00", useUnmergedTree = true).assertIsDisplayed()
        rule.onNodeWithContentDescription("Deposit").performClick()
        rule.onNodeWithContentDescription("My Account").performClick()

        // The order of taps shows that the pill's description, "Deposit", opens the quick deposit.
        assertEquals(listOf("deposit", "account"), taps)
    }
}
