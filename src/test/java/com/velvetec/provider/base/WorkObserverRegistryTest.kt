/*
 * Runs WorkManager's test setup with a synchronous executor and checks WorkObserverRegistry.
 * Observing a request id succeeds once, while a repeated id and an id that can't be parsed are
 * refused. The observer sees the worker's final state once the main looper runs, and cancelAll
 * then reports true.
 */
package com.velvetec.provider.base

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkObserverRegistryTest {
    @Test
    fun reportsTheFinishedStateOfAnObservedWorker() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // An anonymous subclass with no overrides tests only the registry's own behaviour.
        val registry = object : WorkObserverRegistry<Unit>(context) {}
        val request = BaseFinalStageWorker.buildRequest()
        val states = mutableListOf<WorkInfo.State>()

        assertTrue(registry.observe(request.id.toString()) { states += it.state })
        // A second observer for an id already observed returns false, as does the non-UUID id
        // below.
        assertFalse(registry.observe(request.id.toString()) { })
        assertFalse(registry.observe("not-a-work-id") { })
        WorkManager.getInstance(context).enqueue(request).result.get()
        // States reach the observer only after the main looper is run.
        shadowOf(Looper.getMainLooper()).idle()

        // The SDK's decoder is not in this build: the worker's call fails, so it never reports success.
        assertEquals(listOf(WorkInfo.State.FAILED), states)
        assertTrue(registry.cancelAll())
    }
}
