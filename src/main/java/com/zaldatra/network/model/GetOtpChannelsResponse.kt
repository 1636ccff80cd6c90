/*
 * Carries an OTP channel, a list of alternatives, and optional phone and email.
 */
package com.zaldatra.network.model

data class GetOtpChannelsResponse(
    override val code: Int = 0,
    val channel: String,
    val alternatives: List<String>,
    val phone: String?,
    val email: String?,
) : NetworkResponse()
