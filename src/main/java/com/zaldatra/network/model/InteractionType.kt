/*
 * Lists interaction kinds that Gson matches against JSON strings by constant name, ending with
 * UNDEFINED.
 */
package com.zaldatra.network.model

enum class InteractionType {
    LIFETIME_DEPOSIT_LIMIT,
    LIFETIME_DEPOSIT_REMINDER,
    TAXABLE_WINNINGS,
    DGE_SE_VIDEO,
    NY_DEPOSIT_THRESHOLD,
    NY_DEPOSIT_THRESHOLD_REMINDER,
    NJ_DEPOSIT_THRESHOLD,
    NJ_DEPOSIT_THRESHOLD_REMINDER,
    MA_LIMIT_REMINDER,
    UNDEFINED
}
