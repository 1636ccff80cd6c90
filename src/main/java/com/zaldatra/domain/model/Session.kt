/*
 * Wraps a single session identifier string in a value type.
 */
package com.zaldatra.domain.model

data class Session(
    val sessionId: String
)
