/*
 * Resend request body for a token; forceChannel is null unless a caller sets it.
 */
package com.zaldatra.network.model

data class ResendOptRequest(
    val brand: Int,
    val token: String,
    val forceChannel: String? = null
)
