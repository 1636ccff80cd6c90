/*
 * Revoke reply with no fields beyond the inherited code, which defaults to zero.
 */
package com.zaldatra.network.model

data class RevokeGeoLeaseResponse(
    override val code: Int = 0
) : NetworkResponse()
