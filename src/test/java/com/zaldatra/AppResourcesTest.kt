/*
 * Checks under Robolectric that the app name resolves through the application context, and that
 * the geolocation SDK's R class uses the same resource id, so both packages see one merged
 * resource.
 */
package com.zaldatra

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.jackpocket.casino.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {
    @Test
    fun appNameResolvesThroughTheApplicationContextAndTheGeoSdkPackage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Wager", context.getString(R.string.app_name))
        assertEquals(R.string.app_name, com.velvetec.R.string.app_name)
    }
}
