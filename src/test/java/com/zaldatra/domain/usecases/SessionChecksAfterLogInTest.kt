/*
 * Passes one log-in response to checkInteractions and checkMessages and checks what reaches the
 * session handler: the interaction's type and the message list.
 */
package com.zaldatra.domain.usecases

import com.zaldatra.AppGraph
import com.zaldatra.domain.model.Message
import com.zaldatra.network.model.InteractionType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionChecksAfterLogInTest {
    private val graph = AppGraph()

    @Test
    fun pendingInteractionAndMessagesOfTheLogInArePostedOnce() = runBlocking {
        val response = graph.logIn("alice")
        graph.checkInteractions(response)
        graph.checkMessages(response)
        // The repeated call with the same response still leaves a single message, not two.
        graph.checkMessages(response)

        // The interaction posted is the first one pending in the response.
        assertEquals(InteractionType.TAXABLE_WINNINGS, graph.sessionHandler.interactionData.value?.interactionType)
        val terms = "Our terms and conditions have changed. Please read and accept them to continue."
        assertEquals(listOf(Message(101, "notice", "terms", "Updated terms", terms)), graph.sessionHandler.messages.value)
    }
}
