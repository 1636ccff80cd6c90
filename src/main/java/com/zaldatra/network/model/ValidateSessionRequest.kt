/*
 * Wraps one session id, which Gson writes under the key sessionid.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class ValidateSessionRequest(@SerializedName("sessionid") val sessionId: String)
