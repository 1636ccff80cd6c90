/*
 * Request body carrying a geopackage string with its session id and jurisdiction.
 */
package com.zaldatra.network.model

data class PostGeoPackageRequest (
    val geopackage: String,
    val sessionId: String,
    val jurisdiction: String
)
