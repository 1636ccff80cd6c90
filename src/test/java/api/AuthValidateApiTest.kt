/*
 * Tests session validation on the shared backend, with calls wrapped in execute so their results
 * come back as Either. One account validates with code 0 in a jurisdiction whose products can then
 * be listed. Another account's jurisdiction is under maintenance, which comes back as
 * FeatureFailure(503). A third is force-logged-out with code 254, and after that its session id no
 * longer works.
 */
package api

import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.core.execute
import com.zaldatra.network.model.AuthValidateRequest
import com.zaldatra.network.model.CheckJurisdictionRequest
import com.zaldatra.network.model.ValidateSessionRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthValidateApiTest {
    private val api = StandIn.platform.create(AuthValidateApi::class.java)

    /**
     * Every test goes through this helper, so every validation passes through execute's mapping of
     * responses into Either<FailureType, ...>.
     */
    private suspend fun validate(sessionId: String) = execute { api.authValidate(AuthValidateRequest(sessionId, false)) }

    @Test
    fun validatesTheSessionAndChecksItsJurisdiction() = runBlocking {
        val sessionId = StandIn.logIn("bob").sessionid
        val response = validate(sessionId).success
        assertEquals(0 to "US-PA", response.code to response.jurisdiction)
        assertEquals("America/New_York", response.jurisdictionInfo?.fixedTimeZone)
        val jurisdiction = api.checkJurisdiction(CheckJurisdictionRequest(1, sessionId)).body()!!
        assertEquals(listOf("casino", "sports"), jurisdiction.products)
    }

    @Test
    fun maintenanceOfTheJurisdictionIsFeatureFailure503() = runBlocking {
        assertEquals(Either.Failure(FailureType.FeatureFailure(503)), validate(StandIn.logIn("carol").sessionid))
    }

    @Test
    fun forceLogoutIsCode254AndEndsTheSessionSoItsNextCallFails() = runBlocking {
        val sessionId = StandIn.logIn("dave").sessionid
        assertEquals(254, validate(sessionId).success.code)
        // Code 254 arrives in a successful body, but the session is ended, so validateSession on
        // the same id comes back as ServerFailure.
        assertEquals(Either.Failure(FailureType.ServerFailure), execute { api.validateSession(ValidateSessionRequest(sessionId)) })
    }
}
