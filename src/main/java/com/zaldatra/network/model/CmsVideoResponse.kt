/*
 * Wraps one nullable media value, so callers must handle its absence.
 */
package com.zaldatra.network.model

data class CmsVideoResponse(
    val media: String?,
)
