/*
 * Builds an HS256-signed app-state JWT by hand and runs the gateway flow. It authorises, then uses
 * the returned client id to list pending messages and fetch one message's content. A token signed
 * with another secret is refused with 401.
 */
package api

import dto.GatewayAclRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class GatewayApiServiceTest {
    /**
     * Signs "header.payload" with HMAC-SHA256 keyed by secret and appends the Base64 signature, so
     * the gateway accepts only tokens made with the secret it checks against.
     */
    private fun appStateJwt(secret: String): String {
        val encoder = Base64.getEncoder()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = encoder.encodeToString(
            """{"app":{"name":"Wager","version":"0.1.0","build":"1"},"device":{"name":"Pixel","os":"android","osVersion":"15"}}"""
                .toByteArray()
        )
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
        return "$header.$payload." + encoder.encodeToString(mac.doFinal("$header.$payload".toByteArray()))
    }

    @Test
    fun anAuthorisedOutdatedAppGetsItsPendingMessages() = runBlocking {
        val gateway = StandIn.gateway
        val jwt = appStateJwt("appState")
        val authorized = gateway.authorizeGateway(GatewayAclRequest("mobile-android"), jwt)
        assertEquals(204, authorized.code())
        // The client id from this response header keys both later message calls.
        val clientId = authorized.headers()["x-client-id"]!!
        val pending = gateway.fetchPendingMessages(jwt, clientId).headers()["x-gateway-messages"]
        // The names of pending messages arrive as one comma-separated header value, in the order
        // shown.
        assertEquals("unsupported-version,update-available", pending)
        val content = gateway.fetchPendingMessageContent(jwt, clientId, "unsupported-version").body()!!
        assertEquals("error" to 2, content.type to content.messages.size)
        assertEquals(401, gateway.authorizeGateway(GatewayAclRequest("mobile-android"), appStateJwt("forged")).code())
    }
}
