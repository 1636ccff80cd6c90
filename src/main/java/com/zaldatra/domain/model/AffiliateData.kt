/*
 * Holds a fixed set of web URL strings as one immutable value, one per destination such as
 * sign-up, deposit and support pages; it has no logic.
 */
package com.zaldatra.domain.model

/**
 * As a data class, two instances are equal only when all twenty-two strings match, and copy() can
 * replace single links.
 */
data class AffiliateData(
    val baseWebUrl: String,
    val forgottenPasswordUrl: String,
    val signUpUrl: String,
    val myAccountLink: String,
    val promotionsLink: String,
    val kycLink: String,
    val kbaLink: String,
    val casinoLink: String,
    val termsAndConditionsLink: String,
    val sportsLink: String,
    val bettingHistoryLink: String,
    val depositLink: String,
    val supportLink: String,
    val depositLimitsLink: String,
    val transactionHistoryLink: String,
    val accountPreferencesLink: String,
    val accountBonusesLink: String,
    val liveCasinoLobbyLink: String,
    val accountProfileLink: String,
    val accountStatementLink: String,
    val rewardsLink: String,
    val accessibilityLink: String
)
