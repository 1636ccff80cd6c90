/*
 * Refresh reply giving a refresh token and user id; code defaults to zero.
 */
package com.zaldatra.network.model

data class RefreshTokenResponse(
    override val code: Int = 0,
    val refreshToken: String,
    val userId: Long
) : NetworkResponse()
