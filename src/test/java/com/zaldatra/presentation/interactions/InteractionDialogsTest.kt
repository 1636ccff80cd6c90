/*
 * Shows each interaction dialog in turn and checks that its acknowledgement reaches the backend.
 * The backend's reply is altered to carry nine pending interactions, and a mutable index picks
 * which dialog composable is on screen. After each click the test waits for one more successful
 * read POST, then resets the view model's dialog.
 */
package com.zaldatra.presentation.interactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import api.StandIn
import com.zaldatra.AppGraph
import com.zaldatra.presentation.core.mainScreenViewModel
import com.zaldatra.ui.ComposeRule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InteractionDialogsTest {
    @get:Rule
    val rule = ComposeRule()

    @Test
    fun eachInteractionShowsItsDialogAndItsAcknowledgementReachesTheStandIn() {
        // Nine comma-joined entries, each an nj-deposit-threshold interaction, with ids 0 through
        // 8.
        val pending = (0..8).joinToString { """{"id": $it, "type": "nj-deposit-threshold"}""" }
        // replaceFirst swaps the empty interactions array in the backend's replies for the nine
        // pending entries.
        val graph = AppGraph(StandIn.backend { it.replaceFirst("\"interactions\": []", "\"interactions\": [$pending]") })
        // logIn returns the session whose id goes to the regulatory-info call, for US-PA as a
        // logged-in user.
        runBlocking { graph.regulatoryInfo("US-PA", graph.logIn("bob").sessionid, "loggedin_user") }
        val vm = graph.mainScreenViewModel()
        val understood = "I UNDERSTAND"
        // Each row holds the text the dialog must contain, its button label, and the composable
        // that receives the interaction id.
        val dialogs = listOf<Triple<String, String, @Composable (Int) -> Unit>>(
            Triple("have reached the West Virginia", understood) { InteractionWVLifetimeDepositLimit(it, vm) },
            Triple("getting close to the West Virginia", understood) { InteractionWVLifetimeDepositReminder(it, vm) },
            Triple("have reached the New Jersey", understood) { InteractionNJDepositThreshold(it, vm) },
            Triple("passed the New Jersey", understood) { InteractionNJDepositThresholdReminder(it, vm) },
            Triple("have reached the New York", understood) { InteractionNYDepositThreshold(it, vm) },
            Triple("passed the New York", understood) { InteractionNYDepositThresholdReminder(it, vm) },
            Triple("deposit, wager and time limits", understood) { InteractionMaLimitReminder(it, vm) },
            Triple("need tax information", "ADD TAX DETAILS") { InteractionTaxableWinnings(it, vm) },
            Triple("short video about responsible gaming", "I HAVE WATCHED IT") { InteractionDgeVideoView(it, vm) },
        )
        var shown by mutableIntStateOf(0)
        // Reading shown inside setContent recomposes to the next dialog when the loop changes it.
        rule.setContent { dialogs[shown].third(shown) }

        dialogs.forEachIndexed { id, (text, button, _) ->
            shown = id
            rule.onNodeWithText(text, substring = true).assertExists()
            rule.onNodeWithText(button).performClick()
            // The count of successful POSTs to interactions/read must reach id + 1, so for id 3 it
            // must be 4.
            graph.until { graph.calls.count { it == "POST /platform/interactions/read 200" } == id + 1 }
            // Clears the view model's dialog state before the next dialog is shown.
            vm.resetInteractionDialog()
        }
    }
}
