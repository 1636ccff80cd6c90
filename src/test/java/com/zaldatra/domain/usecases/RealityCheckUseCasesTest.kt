/*
 * Runs the two reality-check use cases on one AppGraph and reads their output from the session
 * handler. Both act on the account that logIn last set, so each log-in must come before the call
 * it is meant to affect.
 */
package com.zaldatra.domain.usecases

import com.zaldatra.AppGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealityCheckUseCasesTest {
    private val graph = AppGraph()

    @Test
    fun intervalIsWhatRemainsOfTheAccountsPeriodAndNoneWithoutOne() = runBlocking {
        graph.logIn("alice")
        graph.realityCheckInterval()
        // At most an hour in milliseconds, less up to ten seconds for time already gone from the
        // account's period.
        assertTrue(graph.sessionHandler.realityCheckTimeout.value!! in 3_590_000L..3_600_000L)

        graph.logIn("erin")
        graph.realityCheckInterval()
        assertNull(graph.sessionHandler.realityCheckTimeout.value)
    }

    @Test
    fun winLossOfTheSessionComesWithTheTimeOfTheChecksShown() = runBlocking {
        graph.logIn("alice")
        graph.realityCheckWinLoss(shouldShowDialog = false)
        assertEquals("25.00" to "45.50", graph.sessionHandler.realityCheckData.value!!.run { win to loss })

        // With a 30-minute timeout, each check that shows the dialog adds it to the minutes shown:
        // two checks give 60.
        graph.sessionHandler.postRealityCheckTimeout(30 * 60_000L)
        graph.realityCheckWinLoss(shouldShowDialog = true)
        graph.realityCheckWinLoss(shouldShowDialog = true)
        assertEquals("60" to true, graph.sessionHandler.realityCheckData.value!!.run { timeInMinutes to shouldShowDialog })
    }
}
