/*
 * Request body holding the session id and a Long global id, under the keys sessionid and globalId.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class InteractionsGetRequest(
    @SerializedName("sessionid")
    val sessionId: String,
    @SerializedName("globalId")
    val globalId: Long
)
