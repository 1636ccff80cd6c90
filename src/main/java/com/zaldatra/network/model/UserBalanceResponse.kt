/*
 * Pairs a currency with a string balance; code defaults to zero.
 */
package com.zaldatra.network.model

data class UserBalanceResponse(override val code: Int = 0,
                               val currency: String,
                               val balance: String): NetworkResponse()
