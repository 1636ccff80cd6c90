/*
 * Starts the application as its manifest declares, then creates LauncherActivity and asks its
 * ViewModelProvider for every class name that the generated Hilt activity component lists. Each
 * name must give a model of that class, and two of the models must share one userHandler object.
 */
package com.zaldatra.presentation.core

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.zaldatra.presentation.launcher.LauncherActivity
import com.zaldatra.presentation.webview.WebUrlsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dependency injection as the app starts from its manifest: the application's fields, and each
 * view model the activities' Hilt factory knows, made by its class name over the shared state.
 */
@RunWith(RobolectricTestRunner::class)
class HiltComponentsTest {
    @Test
    fun theApplicationIsInjectedAndEveryViewModelIsMadeByItsKey() {
        val app = ApplicationProvider.getApplicationContext<WHGApplication>()
        assertEquals("PROD", app.environment.name)
        Robolectric.buildActivity(LauncherActivity::class.java).create().use { madeBy(it.get()) }
        // What the main thread still has to do, as Compose's snapshot notifications, is done here
        // rather than dropped when the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun madeBy(activity: LauncherActivity) {
        // The names of the view model classes that the activity's Hilt factory can create.
        val keys = (activity.generatedComponent() as WHGApplication_HiltComponents.ActivityC).viewModelKeys
        val models = ViewModelProvider(activity).let { provider ->
            keys.associateWith { @Suppress("UNCHECKED_CAST") provider[Class.forName(it) as Class<ViewModel>] }
        }
        // Adding or removing an injected view model changes this count.
        assertEquals(14, models.size)
        models.forEach { (key, model) -> assertEquals(key, model.javaClass.name) }
        val main = models.getValue(MainScreenViewModel::class.java.name) as MainScreenViewModel
        // assertSame, so the two must hold the very same object, not two equal ones.
        assertSame(main.userHandler, (models.getValue(WebUrlsViewModel::class.java.name) as WebUrlsViewModel).userHandler)
    }
}
