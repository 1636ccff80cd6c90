/*
 * Reads the system default time zone once, when the object first initializes, and keeps it.
 */
package com.zaldatra.ui

import java.time.ZoneId

internal object SystemTimeZoneHolder {
    val defaultZone: ZoneId = ZoneId.systemDefault()
}
