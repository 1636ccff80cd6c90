/*
 * Holds a key with its validUntil text, its lifetime in seconds and a code. No field has a
 * default.
 */
package com.zaldatra.network.model

data class GeoKeyResponse (
    val code: Int,
    val validUntil: String,
    val key: String,
    val durationInSeconds: Int
)
