/*
 * Reply to a messages-read request; Gson reads requestId, sessionId and type from lowercase JSON
 * keys; code defaults to zero.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class MessagesReadResponse (
    override val code: Int = 0,
    @SerializedName("requestid")val requestId: String,
    @SerializedName("sessionid")val sessionId: String,
    @SerializedName("type")val type: String
) : NetworkResponse()
