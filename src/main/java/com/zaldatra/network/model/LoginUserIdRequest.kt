/*
 * Bundles brand, username, password and an optional fingerprint for a login request.
 */
package com.zaldatra.network.model

data class LoginUserIdRequest(
    val brand: Int,
    val username: String,
    val password: String,
    val fingerprint: String?
)
