/*
 * Holds four required strings; unlike the neighbouring models, none may be null.
 */
package com.zaldatra.network.model

data class ComingSoonPageResponse(
    val background: String,
    val logo: String,
    val heading: String,
    val text: String,
)
