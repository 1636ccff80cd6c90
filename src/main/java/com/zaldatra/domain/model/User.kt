/*
 * Account snapshot in which balance, both approval flags and jurisdiction stay mutable after
 * construction.
 */
package com.zaldatra.domain.model

data class User(
    var balance: String,
    val userId: String,
    var isKycApproved: Boolean = false,
    var isKbaApproved: Boolean = false,
    var jurisdiction: String,
    val lastLogin: String?,
    val rewardsApiToken: String = "",
    val rewardsApiBaseUrl: String = "",
    val cash: String?,
    val bonus: String?
)
