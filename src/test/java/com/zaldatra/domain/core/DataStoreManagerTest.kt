/*
 * Round-trips preferences through the DataStoreManager owned by the Robolectric application. It
 * checks the defaults first (PROD environment, empty geo key pair, unknown first launch), then
 * reads back saved values, then switches environment and removes the username.
 */
package com.zaldatra.domain.core

import androidx.test.core.app.ApplicationProvider
import com.zaldatra.network.model.GeoKeyResponse
import com.zaldatra.presentation.core.WHGApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreManagerTest {

    @Test
    fun preferencesAreStoredAndReadBack() = runBlocking {
        val manager = ApplicationProvider.getApplicationContext<WHGApplication>().dataStoreManager
        assertEquals("PROD", manager.getSavedEnvironment())
        // geoKeyData pairs the expiry with the key, and both are empty before any licence is
        // saved.
        assertEquals(Pair("", ""), manager.geoKeyData())
        assertNull(manager.isFirstLaunch())

        manager.saveBiometricsEnabled(true)
        manager.saveUsername("ann")
        manager.saveTokenForBiometricLogin("refresh-1")
        manager.saveIsFirstAppLaunch(false)
        // Only the expiry and the key from the response are read back, with the jurisdiction
        // stored beside them.
        manager.saveLicense(GeoKeyResponse(0, "2030-01-01T00:00:00Z", "key-1", 3600), "US-NJ")

        assertEquals(true, manager.areBiometricsEnabled())
        assertEquals("ann", manager.username())
        assertEquals("refresh-1", manager.getStoredRefreshToken())
        assertEquals(false, manager.isFirstLaunch())
        assertEquals(Pair("2030-01-01T00:00:00Z", "key-1"), manager.geoKeyData())
        assertEquals("US-NJ", manager.getGeoKeyJurisdiction())

        // another environment keeps the key but not its expiry
        manager.saveEnvironment("QA")
        assertEquals("QA", manager.getSavedEnvironmentBlocking())
        // DateCalculationHelper rejects an empty expiry, so after the switch the kept key counts
        // as expired until a new one is saved.
        assertEquals(Pair("", "key-1"), manager.geoKeyData())

        manager.removeUsername()
        assertNull(manager.username())
    }
}
