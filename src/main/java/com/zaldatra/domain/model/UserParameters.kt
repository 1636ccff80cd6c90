package com.zaldatra.domain.model

/**
 * Every field is mutable with no defaults, and userId is a Long, unlike User's String.
 */
data class UserParameters(
    var balance: String,
    var userId: Long,
    var isKycApproved: Boolean,
    var isKbaRequired: Boolean,
    var jurisdiction: String?,
    var lastLogin: String?,
    var cash: String?,
    var bonus: String?
)
