/*
 * Tests the geolocation licence and package endpoints. A licence key comes with an expiry in the
 * future. Restoring it yields a different key, and restoring the old key a second time fails. A
 * package located inside the jurisdiction it names is accepted. A package located elsewhere comes
 * back from executeGeoCall as a VelveTecError flagged as a jurisdiction switch.
 */
package api

import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.core.execute
import com.zaldatra.network.core.executeGeoCall
import com.zaldatra.network.model.GeoLicenseKeyRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class GeoComplyApiTest {
    private val geo = StandIn.geo

    @Test
    fun issuesALicenceKeyThatRestoresOnceIntoANewOne() = runBlocking {
        val key = geo.getVelveTecKey("US-NJ").body()!!
        // validUntil ends in a literal Z, so it is parsed as a LocalDateTime and compared with the
        // current UTC time.
        val validUntil = LocalDateTime.parse(key.validUntil, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        assertTrue(validUntil.isAfter(LocalDateTime.now(ZoneOffset.UTC)))
        val restored = geo.restoreVelveTec("US-NJ", GeoLicenseKeyRequest(key.key, key.validUntil)).body()!!
        assertNotEquals(key.key, restored.key)
        // The old key was used up by the first restore, so reusing it maps to ServerFailure.
        val again = execute { geo.restoreVelveTec("US-NJ", GeoLicenseKeyRequest(key.key, key.validUntil)) }
        assertEquals(Either.Failure(FailureType.ServerFailure), again)
    }

    @Test
    fun aGeoPackageFromAnotherJurisdictionIsATroubleshooterError() = runBlocking {
        val session = StandIn.logIn("bob")
        val licence = geo.getVelveTecKey("US-PA").body()!!.key
        fun located(lat: Double, lon: Double) = StandIn.geoPackage(session, licence, lat, lon, "US-PA")
        assertTrue(executeGeoCall { geo.postGeoPackage(located(40.44, -79.99)) }.isSuccess)
        val error = executeGeoCall { geo.postGeoPackage(located(40.22, -74.76)) }.getFailure()
        assertTrue((error as FailureType.VelveTecError).jurisdictionSwitch)
    }
}
