/*
 * Drives the clocks shown during a session. A one-second Timer publishes the session duration from
 * sessionHandler.sessionStartTime and two renderings of a running calendar, then advances that
 * calendar by one second. A coroutine resets the calendar whenever sessionHandler.currentTime
 * emits, so between ticks the displayed clock follows the emitted timestamp. Last-login times are
 * converted from UTC into the zone carried in that same pair. getTimers merges the short
 * current-time text and the session time into one stream.
 */
package com.zaldatra.presentation.core.helper

import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.TimeFormatter
import com.zaldatra.domain.model.User
import com.zaldatra.ui.SystemTimeZoneHolder
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import javax.inject.Singleton

@Singleton
class SessionTimerHelper(
    private val sessionHandler: SessionHandler,
    internal val timeFormatter: TimeFormatter,
    private val dispatchers: AppCoroutineDispatchers,

    ) {
    private val _currentTime = MutableStateFlow("")

    private val _sessionTime = MutableStateFlow("")
    private val _currentTimeGameView = MutableStateFlow("")

    private val timeUpdateTimer = Timer(false)

    /**
     * Shared mutable clock: it is seeded from the device clock, written by the timer thread on
     * every tick and overwritten by the collector coroutine.
     */
    internal var calendarCurrent = Calendar.getInstance()

    data class Timers(
        val currentTime: String,
        val sessionTime: String
    )

    init {
        timeUpdateTimer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    _sessionTime.value =
                        timeFormatter.formatSessionTime(sessionHandler.sessionStartTime)

                    calendarCurrent.time.let { time ->
                        _currentTime.value = formatCurrentElapsedTime(time)
                        _currentTimeGameView.value = formatCurrentElapsedTimeForGameView(time)
                    }
                    // Formatting happens before this step, so the first tick shows the seeded time
                    // itself and each later tick shows one second more.
                    calendarCurrent.add(Calendar.SECOND, 1)
                }
            },
            0, CurrentTimeRefreshIntervalMilliseconds
        )

        CoroutineScope(dispatchers.cpu).launch {
            sessionHandler.currentTime.collect {
                // A blank timestamp, or one that getDateFromTimestamp turns into null, falls back
                // to the device's current time.
                calendarCurrent.time = if (it.first.isNotBlank()) {
                    timeFormatter.getDateFromTimestamp(it.first)
                        ?: Calendar.getInstance().time
                } else {
                    Calendar.getInstance().time
                }
            }
        }
    }

    private fun convertFromUTCToWhitelabellingTime(
        time: String,
        originalFormat: DateTimeFormatter
    ): String {
        val timeInUtc = LocalDateTime.parse(time, originalFormat)
            .atOffset(ZoneOffset.UTC)

        // The zone is the second element of sessionHandler.currentTime when it is non-blank,
        // otherwise the system default zone. ZoneId.of throws on a string that is not a valid zone
        // id.
        val zoneId: ZoneId = if (sessionHandler.currentTime.value.second.isNotBlank()) {
            ZoneId.of(sessionHandler.currentTime.value.second)
        } else {
            SystemTimeZoneHolder.defaultZone
        }

        // This keeps the instant and changes only the wall time. For example, 14:00 UTC in a
        // +02:00 zone becomes 16:00, written in the same pattern.
        val whitelabelTime = timeInUtc.atZoneSameInstant(zoneId)
        return whitelabelTime.format(originalFormat)
    }

    private fun formatCurrentElapsedTime(
        startTime: Date
    ): String {
        val endTime = startTime.time
        val sdf = SimpleDateFormat("hh:mm a", Locale.US)
        // Current-time text is always rendered in the system default zone, not in the session zone
        // used for last-login times.
        sdf.timeZone = TimeZone.getTimeZone(SystemTimeZoneHolder.defaultZone)

        return sdf.format(endTime)
    }

    private fun formatCurrentElapsedTimeForGameView(
        startTime: Date
    ): String {
        val endTime = startTime.time
        val sdf = SimpleDateFormat("hh:mm:ss a", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone(SystemTimeZoneHolder.defaultZone)

        return sdf.format(endTime)
    }

    private fun mapLastLoginTime(user: User?, toFormat: DateTimeFormatter): String {
        // A null user, or a null or empty lastLogin, produces an empty string.
        user?.lastLogin?.takeIf { it.isNotEmpty() }?.let {
            // lastLogin must match this pattern, carrying no offset; any other shape makes
            // LocalDateTime.parse throw.
            val fromFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")

            val whitelabelTime = convertFromUTCToWhitelabellingTime(
                user.lastLogin ?: "",
                fromFormat
            )

            // The converted text is parsed again with the same pattern so that it can be
            // re-rendered in toFormat.
            val lastLoginTime = LocalDateTime.parse(whitelabelTime, fromFormat)

            return lastLoginTime.format(toFormat)
        }
        return ""
    }

    fun mapLastLoginTimeDrawerFormat(user: User?): String {
        val toFormatter = DateTimeFormatter.ofPattern("MM/dd/yy hh:mm:ss a")


            return mapLastLoginTime(user, toFormatter)

    }

    fun mapLastLoginTimeToastFormat(user: User?): String {
        val loginTimeToastFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy hh:mm a")

        return mapLastLoginTime(user, loginTimeToastFormatter)
    }

    fun getCurrentTimeGameView(): StateFlow<String> = _currentTimeGameView

    fun getSessionTime(): StateFlow<String> = _sessionTime

    /**
     * The flow emits first with both starting values and again whenever either flow changes.
     * StateFlow drops equal consecutive values, so an unchanged pair does not emit twice.
     */
    fun getTimers(): Flow<Timers> = combine(
        _currentTime,
        _sessionTime
    ) { currentTime, sessionTime ->
        Timers(currentTime, sessionTime)
    }

    companion object {
        /**
         * The period has to match the one-second step added to calendarCurrent on each tick;
         * otherwise the shown clock would run fast or slow.
         */
        @Deprecated("Use EventBus in the future")
        private const val CurrentTimeRefreshIntervalMilliseconds = 1000L
    }
}
