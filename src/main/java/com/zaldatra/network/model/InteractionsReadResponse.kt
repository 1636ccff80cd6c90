/*
 * Read reply carrying an InteractionType, an interactionPending flag, and the session and request
 * ids as strings.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class InteractionsReadResponse(
    @SerializedName("type")
    val type: InteractionType,
    @SerializedName("interactionPending")
    val interactionPending: Boolean,
    @SerializedName("sessionid")
    val sessionId: String,
    @SerializedName("requestid")
    val requestId: String
)
