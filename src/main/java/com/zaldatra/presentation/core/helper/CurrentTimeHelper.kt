/*
 * Publishes the wall-clock time as "hh:mm a" text through a StateFlow. A non-daemon Timer
 * refreshes the value every 500 ms, starting as soon as the object is constructed. Until the first
 * tick runs, collectors see an empty string.
 */
package com.zaldatra.presentation.core.helper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CurrentTimeHelper {
    private val _currentTime = MutableStateFlow("")

    private val timeUpdateTimer = Timer(false)

    init {
        timeUpdateTimer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    _currentTime.value = formatElapsedTime(Calendar.getInstance().time)
                }
            },
            0, CurrentTimeRefreshIntervalMilliseconds
        )
    }

    private fun formatElapsedTime(
        startTime: Date
    ): String {
        val endTime = startTime.time
        // The pattern is built with the default locale and time zone, so the hour and the AM/PM
        // marker follow the device settings.
        val sdf = SimpleDateFormat("hh:mm a")

        return sdf.format(endTime)
    }

    fun getCurrentTime(): StateFlow<String> = _currentTime

    companion object {
        @Deprecated("Use EventBus in the future")
        private const val CurrentTimeRefreshIntervalMilliseconds = 500L
    }
}
