/*
 * Carries a jurisdiction string with nullable product and support lists.
 */
package com.zaldatra.network.model

data class JurisdictionCheckResponse(
    override val code: Int = 0,
    val jurisdiction: String,
    val products: List<String>?,
    val supports: List<String>?
) : NetworkResponse()
