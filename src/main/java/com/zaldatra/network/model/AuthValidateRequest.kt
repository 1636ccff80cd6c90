/*
 * Session validation request body, where Gson uses the property names sessionid and detectIpSwitch
 * as keys.
 */
package com.zaldatra.network.model

data class AuthValidateRequest(
    val sessionid: String,
    val detectIpSwitch: Boolean,
)
