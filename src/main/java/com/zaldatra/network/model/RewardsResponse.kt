/*
 * Rewards reply with a nullable baseUrl and token; unlike the other replies, it does not extend
 * NetworkResponse.
 */
package com.zaldatra.network.model

data class RewardsResponse(
    val baseUrl: String?,
    val token: String?
)
