/*
 * One-time-code delivery channel with alternatives and optional contact details.
 */
package com.zaldatra.domain.model

data class OtpChannel(
    val channel: String,
    val alternatives: List<String>,
    val phone: String?,
    val email: String?
) {
    /**
     * Exact, case-sensitive match, so "sms" yields false.
     */
    fun isSMS() = channel == "SMS"
}
