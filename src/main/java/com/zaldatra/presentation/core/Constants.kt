/*
 * Groups shared compile-time constants: two millisecond durations, one path string and three other
 * strings.
 */
package com.zaldatra.presentation.core

object Constants{
    const val ONE_SECOND = 1000L
    const val TWO_SECONDS = 2000L
    const val DEPOSIT_LIMITS_ARGS = "/account/deposit-limit"
    const val REWARDS_BACK_EVENT = "backToRewardsScreen"
    const val PROMOTIONS_ID = "signUpPromoId"
    const val ADVERTISING_ID = "advertisingId"
}
