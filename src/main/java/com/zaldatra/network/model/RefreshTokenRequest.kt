/*
 * Token refresh body; tokenType defaults to "login" and otp defaults to null.
 */
package com.zaldatra.network.model

data class RefreshTokenRequest(
    val brand: Int,
    val token: String,
    val tokenType: String? = "login",
    val fingerprint: String?,
    val otp: String? = null
)
