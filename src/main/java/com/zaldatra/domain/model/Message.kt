/*
 * Immutable record of one message: id, two type strings, title, content.
 */
package com.zaldatra.domain.model

data class Message(
    val id: Long,
    val type: String,
    val messageType: String,
    val title: String,
    val content: String
)
