/*
 * Holds cash and bonus amounts as strings, not numbers.
 */
package com.zaldatra.network.model

data class UserBalances(val cash: String,
                        val bonus: String)
