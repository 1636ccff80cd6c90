/*
 * Composes both location screens on a device whose location is already on and whose permissions
 * are granted, then checks that each screen reports that it is done.
 */
package com.zaldatra.ui.components.locationScreens

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationScreensTest {
    @get:Rule
    val rule = ComposeRule()

    @Test
    fun eachScreenGoesOnOnceLocationIsOnAndAllowed() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The device is prepared before composing, so each screen finds its condition met without
        // any interaction.
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val done = mutableListOf<String>()
        rule.setContent {
            EnableLocationScreen { done += "enabled" }
            GrantPermissionScreen { done += "granted" }
        }

        rule.waitForIdle()
        // The order follows the order in which the screens are composed.
        assertEquals(listOf("enabled", "granted"), done)
    }
}
