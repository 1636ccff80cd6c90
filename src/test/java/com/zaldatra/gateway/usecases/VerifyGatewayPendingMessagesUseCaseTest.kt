/*
 * Builds VerifyGatewayPendingMessagesUseCase from authorize, fetch-id and fetch-content use cases
 * that share one JWT-encoded app state, and checks what it returns for an app version. The app
 * state is signed with a secret that defaults to the environment's gateway secret, so a test can
 * sign with another.
 */
package com.zaldatra.gateway.usecases

import api.StandIn
import appstate.AppInfo
import appstate.AppState
import appstate.DeviceInfo
import com.zaldatra.AppGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signer.AppStateSigner

@RunWith(RobolectricTestRunner::class)
class VerifyGatewayPendingMessagesUseCaseTest {
    /**
     * runBlocking returns what verifyPendingMessages gives: null when nothing comes back for the
     * version or the signature is not accepted.
     */
    private fun pendingMessage(version: String, graph: AppGraph = AppGraph(), secret: String = graph.environment.gatewaySecret) = runBlocking {
        val jwt = CreateJwtEncodedAppStateUseCase(AppStateSigner(AppState(AppInfo("Wager", version, "1"), DeviceInfo("Pixel", "android", "15")), secret))
        VerifyGatewayPendingMessagesUseCase(
            AuthorizeWithGatewayUseCase(jwt, graph.gateway, graph.environment),
            FetchGatewayPendingMessageIdUseCase(jwt, graph.gateway),
            FetchGatewayPendingMessageContentUseCase(jwt, graph.gateway)
        ).verifyPendingMessages()
    }

    @Test
    fun anOutdatedAppGetsItsFirstPendingMessageAndACurrentOneNone() {
        val unsupported = pendingMessage("0.1.0")!!
        assertEquals(true to 2, unsupported.isHardError to unsupported.messages.size)
        assertEquals(false, pendingMessage("0.9.0")!!.isHardError)
        assertNull(pendingMessage("1.0.0"))
    }

    @Test
    fun theAppStateIsSignedWithTheSecretOfTheSettings() {
        // The backend expects a different secret from the one the environment holds, so only the
        // app state signed with that secret gets a message.
        val graph = AppGraph(StandIn.backend { it.replace("\"gatewaySecret\": \"appState\"", "\"gatewaySecret\": \"other\"") })
        assertNull(pendingMessage("0.1.0", graph))
        assertEquals(true, pendingMessage("0.1.0", graph, "other")!!.isHardError)
    }
}
