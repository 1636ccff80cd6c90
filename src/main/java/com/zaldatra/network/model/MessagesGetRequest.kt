/*
 * Asks for one message; Gson writes the fields under the lowercase keys sessionid and message.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class MessagesGetRequest(
    @SerializedName("sessionid")
    val sessionId: String,
    @SerializedName("message")
    val messageId: Long
)
