/*
 * Holds one fetched message's content and metadata, with each property tied to its JSON key by
 * SerializedName.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only requestid and sessionid differ from their property names, so renaming any property leaves
 * its JSON key unchanged.
 */
data class MessagesGetResponse(
    override val code: Int = 0,
    @SerializedName("requestid")
    val requestId: String,
    @SerializedName("contentTemplate")
    val contentTemplate: String,
    @SerializedName("version")
    val version: Int,
    @SerializedName("dateLastUpdated")
    val dateLastUpdated: String,
    @SerializedName("sessionid")
    val sessionId: String,
    @SerializedName("responsibleGambling")
    val responsibleGambling: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("messageType")
    val messageType: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String
) : NetworkResponse()
