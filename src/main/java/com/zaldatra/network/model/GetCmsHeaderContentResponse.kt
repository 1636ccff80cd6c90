/*
 * Gson target for CMS header JSON: an optional logo, optional icons and optional text links, where
 * each icon or link pairs a url with a nullable external flag.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class GetCmsHeaderContentResponse(
    @SerializedName("logo")
    val logo: Logo?,
    @SerializedName("icons")
    val icons: List<Icon>?,
    @SerializedName("links")
    val links: List<Link>?
) {
    data class Logo(
        @SerializedName("url")
        val url: String,
        @SerializedName("img")
        val path: String
    )

    data class Icon(
        @SerializedName("path")
        val path: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("external")
        val isExternal: Boolean?
    )

    data class Link(
        @SerializedName("text")
        val text: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("external")
        val isExternal: Boolean?
    )
}
