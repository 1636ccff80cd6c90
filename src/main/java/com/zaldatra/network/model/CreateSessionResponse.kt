/*
 * Holds the result of creating a session: account status, balances, jurisdiction and pending
 * messages, as a NetworkResponse whose code defaults to 0. Its flags list drives the derived
 * onboarding check.
 */
package com.zaldatra.network.model

data class CreateSessionResponse(
    override val code: Int = 0,
    val message: String = "",
    val lastLogin: String?,
    val sessionid: String,
    val balance: String,
    val currency: String,
    val interactionPending: Boolean,
    val userid: Long,
    val email: String,
    val kycApproved: Boolean,
    val kbaRequired: Boolean,
    val jurisdiction: String?,
    val balances: UserBalances?,
    val requestid: String,
    val jurisdictionInfo: JurisdictionInfo?,
    val messages: List<Long>? = null,
    val flags: List<Flag> = emptyList()
) : NetworkResponse() {

    data class Flag(
        val name: String
    )

    /**
     * True only if some flag's name is exactly "migrated_onboarding". The default empty list gives
     * false.
     */
    val hasOnBoarding: Boolean
        get() = flags.any { it.name == "migrated_onboarding" }
}
