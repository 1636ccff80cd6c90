/*
 * Bundles a brand id and token; tokenType defaults to refresh, fingerprint to null.
 */
package com.zaldatra.network.model

data class CreateSessionRequest(
    val brand: Int,
    val token: String,
    val tokenType: String = "refresh",
    val fingerprint: String? = null,
)
