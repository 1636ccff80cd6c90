package com.zaldatra.ui.components.button

/**
 * Whitelabel Outline button types.
 */
enum class WhitelabelOutlineButtonType {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal-based
     * comparisons.
     */
    Type1,
    Type2
}
