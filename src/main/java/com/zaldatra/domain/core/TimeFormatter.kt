/*
 * Turns a session start timestamp into an elapsed "HH:MM:SS" string and parses millisecond
 * timestamps into Date. formatSessionTime passes a non-empty start to
 * calculateElapsedSessionTimeInMillis, which parses it in the device time zone and subtracts it
 * from the current time. It then adds the negated zone and DST offset from getTimezoneOffset,
 * which in effect reads the start string as UTC. The millisecond result is truncated to seconds
 * and split into hours, minutes and seconds. SimpleDateFormat.parse throws ParseException when a
 * string does not match the pattern.
 */
package com.zaldatra.domain.core

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TimeFormatter {

    /**
     * Returns minus the current zone offset plus DST; for example, UTC+1 in summer gives 3600000 +
     * 3600000, so -7200000. The date only decides between that value and 0.
     */
    private fun getTimezoneOffset(date: Date?): Long {
        val isDst: Int
        val dstOffSet: Long
        val offsetFromUTC: Long

        var timeZoneOffset: Long = 0

        if (date != null) {
            val cal = Calendar.getInstance(Locale.getDefault()) // Creates calendar
            offsetFromUTC = cal.get(Calendar.ZONE_OFFSET).toLong() // Raw offset from UTC in millis
            isDst = cal.get(Calendar.DST_OFFSET) // Daylight saving offset in millis
            // Adds the daylight saving offset
            dstOffSet = (offsetFromUTC + isDst).toLong()
            timeZoneOffset = -dstOffSet
        }

        return timeZoneOffset
    }

    private fun calculateElapsedSessionTimeInMillis(sessionStartTime: String): Long {
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        // A string without a time zone is parsed in the device zone, so this offset shifts it back
        // by that zone's lead over UTC.
        val offset: Long = getTimezoneOffset(simpleDateFormat.parse(sessionStartTime))

        val instant = Calendar.getInstance().time
        val sessionsStartDate = simpleDateFormat.parse(sessionStartTime)
        // Example in UTC+2: the start "10:00:00" parses as 08:00 UTC, the current time is 11:00
        // UTC, and 3h minus 2h gives 1h elapsed.
        val timeSinceStart: Long = instant.time - (sessionsStartDate?.time ?: 0L) + offset

        return timeSinceStart
    }

    // Helper function to convert seconds to formatted time (00:00:00)
    private fun secondsToFormattedTime(totalSeconds: Long): String {
        // Calculate hours, minutes, and seconds from total seconds
        val hours = totalSeconds / ONE_MINUTE_MODULO

        // Example: 3725 s gives 1 hour, 125 remaining, 2 minutes and 5 seconds.
        val remainingSeconds = totalSeconds % ONE_MINUTE_MODULO
        val minutes = remainingSeconds / ONE_SECOND_MODULO

        val seconds = totalSeconds % ONE_SECOND_MODULO

        // %02d only sets a minimum width, so 100 or more hours print every digit.
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun formatSessionTime(sessionStartTime: String): String {
        return if (sessionStartTime.isNotEmpty()) {
            // Truncates any part-second, so 1999 ms counts as 1 s.
            val sessionTime = TimeUnit.MILLISECONDS.toSeconds(
                calculateElapsedSessionTimeInMillis(sessionStartTime)
            )
            secondsToFormattedTime(sessionTime)
        } else {
            ""
        }
    }

    /**
     * Needs milliseconds in the string, unlike the session start pattern, and parses in the device
     * time zone.
     */
    fun getDateFromTimestamp(timestamp: String): Date? {
        val format = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US
        )
        return format.parse(timestamp)
    }

    private companion object {
        /**
         * 60 splits seconds into minutes, and 3600 splits them into hours.
         */
        private const val ONE_SECOND_MODULO = 60
        private const val ONE_MINUTE_MODULO = 3600
    }
}
