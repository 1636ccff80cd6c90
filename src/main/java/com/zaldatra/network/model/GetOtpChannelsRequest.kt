/*
 * Request payload pairing an integer brand with a token string.
 */
package com.zaldatra.network.model

data class GetOtpChannelsRequest(
    val brand: Int,
    val token: String
)
