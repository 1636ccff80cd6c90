/*
 * Holds a nullable current-time string and a non-null session-time string.
 */
package com.zaldatra.presentation.core.session

data class SessionInfo(
    val currentTime: String?,
    val sessionTime: String
)
