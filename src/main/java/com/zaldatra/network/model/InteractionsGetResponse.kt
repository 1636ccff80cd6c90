/*
 * Reply to an interactions get call: a responsible gambling URL, request and session ids, a type
 * kept as a plain String, and one Interaction; code defaults to 0.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class InteractionsGetResponse(
    override val code: Int = 0,
    @SerializedName("responsibleGamblingUrl")
    val responsibleGamblingUrl: String,
    @SerializedName("requestid")
    val requestId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("sessionid")
    val sessionId: String,
    @SerializedName("interaction")
    val interaction: Interaction,
) : NetworkResponse()
