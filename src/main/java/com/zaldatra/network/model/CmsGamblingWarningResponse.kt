/*
 * Holds gambling warning content from a CMS response, and that content may be null.
 */
package com.zaldatra.network.model

data class CmsGamblingWarningResponse(
    val content: String?
)
