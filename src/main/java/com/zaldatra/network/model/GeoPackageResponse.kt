/*
 * Holds only a validUntil string, with no code field and no default.
 */
package com.zaldatra.network.model

data class GeoPackageResponse (
    val validUntil: String
)
