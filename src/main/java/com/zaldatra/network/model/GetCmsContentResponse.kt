/*
 * Gson target for CMS content JSON: headed groups of link items, a bottom text string and a list
 * of logos, where each item or logo pairs a url with an external flag.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class GetCmsContentResponse(
    val links: List<Link>,
    @SerializedName("bottom_text")
    val bottomText: String,
    val logos: List<Logo>
) {
    data class Logo(
        @SerializedName("path")
        val path: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("external")
        val isExternal: Boolean?
    )

    data class Link(
        @SerializedName("heading")
        val heading: String,
        val items: List<Item>
    ) {
        data class Item(
            @SerializedName("name")
            val name: String,
            @SerializedName("url")
            val url: String,
            @SerializedName("external")
            val isExternal: Boolean?
        )
    }
}
