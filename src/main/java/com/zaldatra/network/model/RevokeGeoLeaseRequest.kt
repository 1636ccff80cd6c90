/*
 * Request body with one field, the session id, whose property is named sessionid.
 */
package com.zaldatra.network.model

data class RevokeGeoLeaseRequest(
    val sessionid: String,
)
