/*
 * Jurisdiction check request that pairs a numeric brand with a session identifier, which may be
 * null.
 */
package com.zaldatra.network.model

data class CheckJurisdictionRequest(
    val brand: Int,
    val sessionid: String?
)
