/*
 * Pairs an interaction id with its InteractionType, parsed from the JSON keys id and type.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class Interaction(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val interactionType: InteractionType,
)
