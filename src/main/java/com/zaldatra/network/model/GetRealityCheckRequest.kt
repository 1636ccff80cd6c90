/*
 * Request body whose only JSON key, sessionid, comes straight from the Kotlin field name.
 */
package com.zaldatra.network.model

data class GetRealityCheckRequest(
    val sessionid: String,
)
