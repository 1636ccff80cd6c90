/*
 * A reply with the session creation time as text and nullable jurisdiction info.
 */
package com.zaldatra.network.model

data class ValidateSessionResponse(override val code: Int = 0,
                                   val sessionCreatedOn: String,
                                   val jurisdictionInfo: JurisdictionInfo?) : NetworkResponse()
