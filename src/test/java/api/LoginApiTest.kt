/*
 * Walks the login flow on the shared backend. A password login asks for a one-time code. The test
 * lists the channels, resends the code by email, exchanges the code for a refresh token and opens
 * a session. The second test checks the codes returned in the body: 203 for a wrong password, 202
 * for a wrong code and 253 for an unknown login token.
 */
package api

import com.zaldatra.network.model.CreateSessionRequest
import com.zaldatra.network.model.GetOtpChannelsRequest
import com.zaldatra.network.model.LoginUserIdRequest
import com.zaldatra.network.model.RefreshTokenRequest
import com.zaldatra.network.model.ResendOptRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginApiTest {
    private val api = StandIn.platform.create(LoginApi::class.java)
    /**
     * outbox records the messages the backend sends. The last entry ends with the six-character
     * code, which is why takeLast(6) reads it.
     */
    private val outbox = StandIn.backend.outbox

    @Test
    fun logsInWithTheCodeResentByEmailAndOpensASession() = runBlocking {
        val login = api.loginUserId(LoginUserIdRequest(1, "alice", "Passw0rd!", null)).body()!!
        assertTrue(login.requireOtp)
        val channels = api.getOtpChannels(GetOtpChannelsRequest(1, login.loginToken)).body()!!
        assertEquals("SMS" to listOf("EMAIL"), channels.channel to channels.alternatives)
        val resent = api.resendOtp(ResendOptRequest(1, login.loginToken, "EMAIL")).body()!!
        assertTrue(outbox.last().startsWith("[EMAIL to alice@example.com]"))
        // The refresh uses the token from the resend, not the original login token, together with
        // the code from the email that was just sent.
        val refresh = api.refreshToken(
            RefreshTokenRequest(1, resent.token, fingerprint = null, otp = outbox.last().takeLast(6))
        ).body()!!
        val session = api.createSession(CreateSessionRequest(1, refresh.refreshToken)).body()!!
        assertEquals(1001L, session.userid)
        assertEquals("130.50", session.balance)
        assertEquals("US-NJ", session.jurisdiction)
        assertTrue(session.hasOnBoarding)
    }

    @Test
    fun wrongPasswordWrongCodeAndUnknownTokenGetTheCodesTheAppHandles() = runBlocking {
        assertEquals(203, api.loginUserId(LoginUserIdRequest(1, "alice", "wrong", null)).body()!!.code)
        val login = api.loginUserId(LoginUserIdRequest(1, "alice", "Passw0rd!", null)).body()!!
        api.getOtpChannels(GetOtpChannelsRequest(1, login.loginToken))
        val wrongCode = RefreshTokenRequest(1, login.loginToken, fingerprint = null, otp = "wrong")
        assertEquals(202, api.refreshToken(wrongCode).body()!!.code)
        assertEquals(253, api.getOtpChannels(GetOtpChannelsRequest(1, "unknown")).body()!!.code)
    }
}
