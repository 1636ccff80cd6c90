/*
 * Holds a type string and session id for a balance lookup.
 */
package com.zaldatra.network.model

data class UserBalanceRequest(val type:String,
                              val sessionid:String)
