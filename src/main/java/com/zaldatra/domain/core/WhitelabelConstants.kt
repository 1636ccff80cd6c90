/*
 * Holds shared string constants. The live dealer title is lowercase, with a space.
 */
package com.zaldatra.domain.core

object WhitelabelConstants {

    const val CATEGORIES = "categories"

    const val TITLE_LIVE_DEALER = "live dealer"
}
