/*
 * Rewards request body that holds only the session id.
 */
package com.zaldatra.network.model

data class RewardsRequest(
    val sessionid:String
)
