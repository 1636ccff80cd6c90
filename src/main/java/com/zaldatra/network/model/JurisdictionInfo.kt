/*
 * Pairs a nullable fixed time zone string with a nullable current-time string.
 */
package com.zaldatra.network.model

data class JurisdictionInfo(
    val fixedTimeZone: String?,
    val currentTime: String?
)
