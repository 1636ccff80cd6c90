/*
 * Lists the two verticals, each paired with a lowercase string key.
 */
package com.zaldatra.domain.model

enum class AvailableVertical(val key: String) {
    Sports("sports"),
    Casino("casino")
}
