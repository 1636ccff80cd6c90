/*
 * Four strings describe a maintenance page; unlike the other responses, it has no code field.
 */
package com.zaldatra.network.model

data class MaintenancePageResponse(
    val background: String,
    val logo: String,
    val heading: String,
    val text: String
)
