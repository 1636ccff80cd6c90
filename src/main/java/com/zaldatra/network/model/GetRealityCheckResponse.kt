/*
 * Parses a reality-check reply: a session id, a type string, and optional win/loss totals for the
 * last hour and for the session, each held as a pair of strings.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class GetRealityCheckResponse(
    @SerializedName("sessionid")
    val sessionId: String,
    @SerializedName("lasthour")
    val lastHour: WinLoss?,
    @SerializedName("session")
    val session: WinLoss?,
    @SerializedName("type")
    val type: String,
) {
    data class WinLoss(
        @SerializedName("win")
        val win: String,
        @SerializedName("loss")
        val loss: String,
    )
}
