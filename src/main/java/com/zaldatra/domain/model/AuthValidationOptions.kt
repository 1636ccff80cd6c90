/*
 * Bundles authentication validation flags; by default interactions and messages are checked.
 */
package com.zaldatra.domain.model

data class AuthValidationOptions(
    val isJurisdictionChange: Boolean = false,
    val shouldCheckInteractions: Boolean = true,
    val shouldCheckMessages: Boolean = true,
)
