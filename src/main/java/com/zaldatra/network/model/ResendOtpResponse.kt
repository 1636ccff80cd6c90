/*
 * Resend reply returning a token, with code defaulting to zero.
 */
package com.zaldatra.network.model

data class ResendOtpResponse(
    val token: String,
    override val code: Int = 0
) : NetworkResponse()
