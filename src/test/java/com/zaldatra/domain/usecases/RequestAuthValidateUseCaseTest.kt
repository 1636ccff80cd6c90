/*
 * Logs an account in on a fresh AppGraph, then calls validateAuthState with default options. It
 * checks the AppState that comes back and what the call posts to the session handler: the time
 * zone, the state name and the force-logout event.
 */
package com.zaldatra.domain.usecases

import com.zaldatra.AppGraph
import com.zaldatra.domain.model.AuthValidationOptions
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestAuthValidateUseCaseTest {
    private val graph = AppGraph()

    private suspend fun validate() = graph.requestAuthValidate.validateAuthState(AuthValidationOptions())

    @Test
    fun aValidSessionKeepsTheAppRunningAndAMovedPlayerHearsOfTheNewState() = runBlocking {
        graph.logIn("bob")
        assertEquals(AppState.Default, validate())
        assertEquals("America/New_York", graph.sessionHandler.currentTime.value.second)
        assertEquals("", graph.sessionHandler.stateName.value)

        // Once the stored jurisdiction differs, validation posts a state name, which stayed empty
        // before.
        graph.userHandler.updateJurisdiction("US-NJ")
        assertEquals(AppState.Default, validate())
        assertEquals("Pennsylvania", graph.sessionHandler.stateName.value)
    }

    @Test
    fun maintenanceOfTheJurisdictionAndForceLogoutReachTheAppState() = runBlocking {
        graph.logIn("carol")
        assertEquals(AppState.Maintenance, validate())

        graph.logIn("dave")
        // UNDISPATCHED starts collecting before validate runs, so an event emitted during
        // validation is not missed, and the timeout fails the test when none comes.
        val logout = async(start = CoroutineStart.UNDISPATCHED) { graph.sessionHandler.forceLogoutFlow.first() }
        assertEquals(AppState.Default, validate())
        withTimeout(5_000) { logout.await() }
    }
}
