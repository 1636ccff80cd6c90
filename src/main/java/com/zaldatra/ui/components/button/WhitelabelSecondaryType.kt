package com.zaldatra.ui.components.button

/**
 * Whitelabel Secondary button types.
 */
enum class WhitelabelSecondaryType {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal-based
     * comparisons.
     */
    Type1,
    Type2
}
