/*
 * Toggles the monitor's geoPackRequired flag with the observed lifecycle: it is set true on each
 * resume and false on each pause, so it is true only between those two events. The remaining
 * callbacks are empty overrides.
 */
package com.zaldatra.presentation.core.usecases

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zaldatra.velvetec.VelveTecMonitor

class ProcessLifecycleListener(
    private val velveTecMonitor: VelveTecMonitor,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        velveTecMonitor.geoPackRequired = true
    }

    override fun onPause(owner: LifecycleOwner) {
        velveTecMonitor.geoPackRequired = false
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
