/*
 * Tests the reality-check, interaction and message endpoints on the shared backend, through the
 * platform Retrofit from StandIn. The reality-check test logs in and compares the session and
 * last-hour win/loss totals. The other test reads two queued interactions in order. Marking the
 * first one read still reports one pending, and marking the second reports none. It then fetches a
 * session message, marks it read, and fetches it again.
 */
package api

import com.zaldatra.network.model.GetRealityCheckRequest
import com.zaldatra.network.model.GetRealityCheckResponse.WinLoss
import com.zaldatra.network.model.InteractionType
import com.zaldatra.network.model.InteractionsGetRequest
import com.zaldatra.network.model.InteractionsReadRequest
import com.zaldatra.network.model.MessagesGetRequest
import com.zaldatra.network.model.MessagesReadRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountApisTest {
    @Test
    fun realityCheckSumsThePlaySoFarInTheSession() = runBlocking {
        val api = StandIn.platform.create(RealityCheckApi::class.java)
        // A fresh login provides the session id. The expected totals come from the backend's data
        // for this account, and both windows hold the same figures.
        val sessionId = StandIn.logIn("alice").sessionid
        val response = api.getRealityCheckWinLoss(GetRealityCheckRequest(sessionId)).body()!!
        assertEquals(WinLoss("25.00", "45.50"), response.session)
        assertEquals(WinLoss("25.00", "45.50"), response.lastHour)
    }

    @Test
    fun readInteractionsAndMessagesAreNoLongerPending() = runBlocking {
        val session = StandIn.logIn("alice")
        val interactions = StandIn.platform.create(InteractionsApi::class.java)
        val first = interactions.getInteractions(InteractionsGetRequest(session.sessionid, session.userid)).body()!!.interaction
        assertEquals(InteractionType.TAXABLE_WINNINGS, first.interactionType)
        // interactionPending is true here because another interaction is still queued, and the
        // next get returns it.
        assertTrue(interactions.interactionsRead(InteractionsReadRequest(first.id, session.sessionid, 5001)).body()!!.interactionPending)
        val second = interactions.getInteractions(InteractionsGetRequest(session.sessionid, session.userid)).body()!!.interaction
        assertEquals(InteractionType.NJ_DEPOSIT_THRESHOLD, second.interactionType)
        assertFalse(interactions.interactionsRead(InteractionsReadRequest(second.id, session.sessionid, 5001)).body()!!.interactionPending)

        val messages = StandIn.platform.create(MessagesApi::class.java)
        assertEquals(listOf(101L), session.messages)
        assertEquals("Updated terms", messages.getMessage(MessagesGetRequest(session.sessionid, 101)).body()!!.title)
        assertEquals("read", messages.messagesRead(MessagesReadRequest(session.sessionid, 101)).body()!!.type)
        // After it is read, the same message id no longer returns content: the body's type is
        // error.
        assertEquals("error", messages.getMessage(MessagesGetRequest(session.sessionid, 101)).body()!!.type)
    }
}
