/*
 * Renders the shared dialogs with buttons that record their callbacks and checks texts, button
 * order and layout. The last test recomposes the login error dialogs and checks that a one-off
 * action does not repeat.
 */
package com.zaldatra.ui.components.dialogs

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zaldatra.presentation.login.customViews.dialogs.LoginErrorDialogs
import com.zaldatra.presentation.login.customViews.dialogs.LoginErrorDialogsActions
import com.zaldatra.presentation.login.domain.LoginUiState.LoginErrorTypes
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    @get:Rule
    val rule = ComposeRule()

    private val taps = mutableListOf<String>()
    /**
     * Both buttons append to taps, so each test can assert the order in which the callbacks ran.
     */
    private val buttons = DialogButtonsAttributes("Accept", "Decline", { taps += "first" }, { taps += "second" })

    @Test
    fun alertPopupShowsItsTextsAndBothButtons() {
        rule.setContent {
            AlertPopup(style = AlertDialogStyles.Default, title = "Title", header = "Header", message = "Message", dialogButtonsAttributes = buttons)
        }

        rule.onNodeWithText("Header").assertIsDisplayed()
        rule.onNodeWithText("Message").assertIsDisplayed()
        // The labels are given as "Accept" and "Decline" but found as "ACCEPT" and "DECLINE", so
        // the dialog shows them in upper case.
        rule.onNodeWithText("ACCEPT").performClick()
        rule.onNodeWithText("DECLINE").performClick()
        assertEquals(listOf("first", "second"), taps)
    }

    @Test
    fun messageDialogShowsItsTitleAndBothButtons() {
        rule.setContent {
            MessageDialog(title = "Terms", message = "<b>New</b> terms", style = AlertDialogStyles.messageDialogStyling, dialogButtonsAttributes = buttons)
        }

        rule.onNodeWithText("Terms").assertIsDisplayed()
        rule.onNodeWithText("DECLINE").performClick()
        rule.onNodeWithText("ACCEPT").performClick()
        // Pressing Decline first yields ["second", "first"], which shows each button is wired to
        // its own callback, not to the position it is pressed in.
        assertEquals(listOf("second", "first"), taps)
    }

    @Test
    fun aLongMessageScrollsAboveTheButtons() {
        // 300 lines joined by <br/> make a message far taller than the screen; both buttons must
        // still be displayed, so the message must scroll rather than push them off.
        val message = List(300) { "Line $it of the new terms" }.joinToString("<br/>")
        rule.setContent {
            MessageDialog(title = "Terms", message = message, style = AlertDialogStyles.messageDialogStyling, dialogButtonsAttributes = buttons)
        }

        rule.onNodeWithText("ACCEPT").assertIsDisplayed()
        rule.onNodeWithText("DECLINE").assertIsDisplayed()
    }

    @Test
    fun anExpiredBiometricsTokenIsHandledOnceHoweverOftenTheDialogsRecompose() {
        var expired = 0
        var jurisdiction by mutableStateOf("US-NJ")
        // Only the sixth action is counted; the others do nothing.
        val actions = LoginErrorDialogsActions({}, {}, {}, {}, {}, { expired++ })
        rule.setContent { LoginErrorDialogs(LoginErrorTypes.BiometricsTokenExpired, jurisdiction, actions) }

        // Each change of jurisdiction recomposes the dialogs while the error stays the same; a
        // count of 1 means the action fires once per error, not once per composition.
        rule.runOnIdle { jurisdiction = "US-PA" }
        rule.runOnIdle { jurisdiction = "US-NY" }
        rule.waitForIdle()
        assertEquals(1, expired)
    }
}
