/*
 * Login reply with OTP and geo flags, a login token and user id.
 */
package com.zaldatra.network.model

data class LoginUserIdResponse(
    override val code: Int = 0,
    val requireOtp: Boolean,
    val requireGeo: Boolean,
    val loginToken: String,
    val userId: Long
) : NetworkResponse()
