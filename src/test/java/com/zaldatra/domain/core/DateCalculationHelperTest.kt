/*
 * Checks DateCalculationHelper against a fixed now: how many milliseconds remain until an expiry,
 * and whether a key's expiry is still ahead.
 */
package com.zaldatra.domain.core

import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateCalculationHelperTest {
    private val now = LocalDateTime.of(2030, 1, 1, 12, 0)
    private val helper = DateCalculationHelper()

    @Test
    fun nextGeoCheckWaitsUntilValidUntilAndNotAfterItHasPassed() {
        // Two seconds ahead gives 2000 ms. An expiry already past gives 0, not a negative wait.
        assertEquals(2000L, helper.calculateTimeLeft("2030-01-01T12:00:02.000Z", now))
        assertEquals(0L, helper.calculateTimeLeft("2030-01-01T11:00:00.000Z", now))
        // Text that can't be parsed falls back to the default retry interval.
        assertEquals(Constants.GEO_DEFAULT_RETRY_TIME_MS, helper.calculateTimeLeft("soon", now))
    }

    @Test
    fun storedKeyIsValidOnlyBeforeItsExpiry() {
        assertTrue(helper.isKeyTimestampValid("2030-01-01T12:00:01Z", now))
        assertFalse(helper.isKeyTimestampValid("2030-01-01T11:59:59Z", now))
        assertFalse(helper.isKeyTimestampValid("", now))
    }
}
