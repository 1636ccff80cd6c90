/*
 * Pairs a license key with its validUntil text. Both are required non-null strings.
 */
package com.zaldatra.network.model

data class GeoLicenseKeyRequest (
    val licenseKey: String,
    val validUntil: String
)
