/*
 * Request body keyed id, sessionid and globalId; globalId is an Int here, while
 * InteractionsGetRequest uses a Long.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class InteractionsReadRequest(
    @SerializedName("id")
    val interactionId: Int,
    @SerializedName("sessionid")
    val sessionId: String,
    @SerializedName("globalId")
    val globalId: Int
)
