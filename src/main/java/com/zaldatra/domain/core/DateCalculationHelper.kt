/*
 * Compares timestamp strings against the current UTC time. calculateTimeLeft turns a timestamp
 * with milliseconds into the wait until it, falling back to geoRetryTime. isKeyTimestampValid
 * checks whether a timestamp in whole seconds is still ahead. Both take the current time as a
 * parameter that defaults to the UTC clock.
 */
package com.zaldatra.domain.core

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal const val DATE_TIME_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
/**
 * Differs from the pattern above only in its .SSS millisecond part; 'Z' is a quoted literal, so no
 * zone is parsed.
 */
internal const val DATE_TIME_FORMAT_GEO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

class DateCalculationHelper constructor (
    private val geoRetryTime: Long = Constants.GEO_DEFAULT_RETRY_TIME_MS,
) {
    fun getCurrentUtcDate(): LocalDateTime {
        return LocalDateTime.now(ZoneOffset.UTC)
    }

    /**
     * Returns the milliseconds left until the timestamp, or 0 once it has passed. For example, 2 s
     * ahead gives 2000.
     */
    fun calculateTimeLeft(timestamp: String, currentDate: LocalDateTime = getCurrentUtcDate()): Long {
        // Empty input gets the retry delay, 5000 by default, rather than 0.
        if (timestamp.isEmpty()) return geoRetryTime

        try {
            val formatter = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT_GEO_PATTERN)
            val date = LocalDateTime.parse(timestamp, formatter)
            return Duration.between(currentDate, date).toMillis().coerceAtLeast(0)
        } catch (_: Exception) {
            return geoRetryTime
        }
    }

    fun isKeyTimestampValid(timestamp: String, currentDate: LocalDateTime = getCurrentUtcDate()): Boolean {
        if (timestamp.isEmpty()) return false

        val formatter = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT_PATTERN)
        // Unlike calculateTimeLeft, this method does not catch a malformed timestamp, so parse
        // throws DateTimeParseException to the caller.
        val date = LocalDateTime.parse(timestamp, formatter)

        return date.isAfter(currentDate)
    }
}
