/*
 * Request body for marking messages read; Gson writes the JSON keys "sessionid" and "message".
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class MessagesReadRequest (
    @SerializedName("sessionid") val sessionId: String,
    @SerializedName("message") val messageId:Long
)
