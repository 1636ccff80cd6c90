/*
 * Drives the geolocation monitor end to end under Robolectric. Each test builds a fresh AppGraph
 * and fakes the location permission, the GPS fix and the network address through Robolectric
 * shadows with device. It then starts the monitor, logs in and checks with until against the
 * recorded calls (strings of method, path and status), the stored geo key data, the geolocation
 * state or the troubleshooter states collected from the monitor's flow.
 */
package com.zaldatra.velvetec

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.os.Looper
import api.StandIn
import com.zaldatra.AppGraph
import com.zaldatra.domain.core.LocationHandler.LocationPermissionState
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClientException
import com.zaldatra.domain.usecases.GeoLocationState
import com.zaldatra.network.core.FailureType
import com.zaldatra.velvetec.VelveTecMonitor.TroubleshooterState
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VelveTecMonitorTest {
    private val packagePosted = "POST /geo/package 200"

    /** A device at [lat], [lon] (Pittsburgh, US-PA) with location granted, on a network at [ip], its fix [fixAge] ms old. */
    private fun AppGraph.device(ip: String, fixAge: Long = 0, lat: Double = 40.44, lon: Double = -79.99) {
        // Grants location in the Robolectric shadow here and, on the next line, in the location
        // handler's own state.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        locationHandler.updateLocationPermission(LocationPermissionState.Granted)
        // The fix is dated fixAge ms before now: the default 0 gives a fresh fix, and 3_600_000
        // gives one an hour old.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() - fixAge }
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Puts address ip with a /24 prefix on the active network. Calling device again with
        // another ip replaces these link properties, which is how the first test changes the
        // address.
        val link = LinkProperties().apply { addLinkAddress(LinkAddress(InetAddress.getByName(ip), 24)) }
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, link)
    }

    @Test
    fun anApprovedUserIsGeolocatedAndAnIpChangeRevokesTheLeaseAndGeolocatesAgain() {
        val graph = AppGraph()
        graph.device("10.0.0.2")
        graph.monitor.initialize()
        graph.logIn("bob")
        // an accepted package is followed by the jurisdiction's CMS content
        graph.until { packagePosted in graph.calls && graph.regulatoryInfo.gamblingPair.value.first == "tel:1-800-000-0001" }
        // The geo key's saved jurisdiction must be US-PA, the one the device doc gives for the
        // default coordinates.
        assertEquals("US-PA", runBlocking { graph.dataStoreManager.getGeoKeyJurisdiction() })

        graph.device("10.0.0.3")
        // Runs the main-looper tasks due within the next 30 seconds, giving delayed work time to
        // notice the new address.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // dropWhile keeps only the calls from the lease revoke on, so the accepted package counted
        // here must be one posted after the revoke, not the first one.
        graph.until { packagePosted in graph.calls.dropWhile { it != "POST /platform/geo/lease/revoke 200" } }
    }

    @Test
    fun aPackageThatStillNamesTheJurisdictionItsSessionLeftIsJudgedByTheSessionsOne() {
        val graph = AppGraph()
        graph.device("10.0.0.2", lat = 40.73, lon = -74.17)
        val session = graph.logIn("bob")
        // An earlier package from Newark has switched bob's session from US-PA to US-NJ.
        val licence = runBlocking { StandIn.geo.getVelveTecKey("US-PA") }.body()!!.key
        // Posted before initialize, so the monitor starts only after this package has been sent.
        runBlocking { StandIn.geo.postGeoPackage(StandIn.geoPackage(session, licence, 40.73, -74.17, "US-PA")) }

        // The app has not heard of the switch: its package still names US-PA, and is no new switch.
        graph.monitor.initialize()
        graph.until { graph.calls.any { it.startsWith("POST /geo/package") } }
        // Takes the first package record whatever its status and requires it to be the 200 one.
        assertEquals(packagePosted, graph.calls.first { it.startsWith("POST /geo/package") })
    }

    @Test
    fun aStaleFixIsAGeneralErrorThatOpensTheTroubleshooterWithItsList() {
        val graph = AppGraph()
        val states = CopyOnWriteArrayList<TroubleshooterState>()
        // Launched on the main dispatcher, whose work runs when the main looper is idled; it is
        // cancelled at the end of the test so the collection ends with it.
        val collecting = CoroutineScope(Dispatchers.Main).launch { graph.monitor.troubleshooterEventsFlow.collect { states += it } }
        graph.device("10.0.0.2", fixAge = 3_600_000)
        graph.monitor.initialize()
        graph.logIn("bob")

        graph.until { states.isNotEmpty() }
        val troubleshooter = states.single() as TroubleshooterState.TroubleshooterGeoError
        assertEquals(listOf("Your location is out of date. Turn on location services and try again."), troubleshooter.errors.map { it.message })
        collecting.cancel()
    }

    @Test
    fun sdkAndLicenceFailuresShowTheTroubleshooterAsUnavailable() {
        // the stand-in knows no US-NJ, the jurisdiction of a player not logged in: no licence is issued
        val graph = AppGraph(StandIn.backend { it.replace("\"US-NJ\"", "\"US-XX\"") })
        val states = CopyOnWriteArrayList<TroubleshooterState>()
        val collecting = CoroutineScope(Dispatchers.Main).launch { graph.monitor.troubleshooterEventsFlow.collect { states += it } }
        shadowOf(Looper.getMainLooper()).idle()

        // Three failures are raised in turn, each awaited until it has added one state: a request
        // for a new key, an SDK exception for an invalid licence, and a server failure passed to
        // the function that handleInvalidatedLicenseKeyFailure returns.
        runBlocking { graph.monitor.getNewGeoLocationKey() }
        graph.until { states.size == 1 }
        graph.monitor.handleSdkException(VelveTecClientException(Error.INVALID_LICENSE, "no licence"))
        graph.until { states.size == 2 }
        graph.monitor.handleInvalidatedLicenseKeyFailure()(FailureType.ServerFailure)
        graph.until { states.size == 3 }
        assertEquals(List(3) { TroubleshooterState.Unavailable }, states)
        collecting.cancel()
    }

    @Test
    fun anExpiredLicenceIsRestored() {
        // Sets licenceSeconds to 0 in the data text, so every licence issued is already expired.
        val graph = AppGraph(StandIn.backend { it.replace("\"licenceSeconds\": 3600", "\"licenceSeconds\": 0") })
        graph.device("10.0.0.2")
        graph.monitor.initialize()
        graph.logIn("bob")
        // the new licence is stored before the SDK gets it on the main thread
        graph.until(idleMain = false) { runBlocking { graph.dataStoreManager.geoKeyData() }.second.isNotEmpty() }
        val expired = runBlocking { graph.dataStoreManager.geoKeyData() }.second

        graph.until { "POST /geo/license/restore 200" in graph.calls }
        graph.until { runBlocking { graph.dataStoreManager.geoKeyData() }.second != expired }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // A restored licence alone must not geolocate: the state stays NotGeoLocated and no
        // package gets a 200.
        assertEquals(GeoLocationState.NotGeoLocated, graph.updateGeoState.geoStateFlow.value)
        assertFalse(packagePosted in graph.calls)
    }
}
