/*
 * Gson-serialized request body that sends the session identifier under the key sessionid.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class AccountDetailsRequest(
    @SerializedName("sessionid") val sessionId: String
)
