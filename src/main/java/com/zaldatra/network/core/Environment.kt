package com.zaldatra.network.core

/**
 * Name and URLs are var, and changing one changes equals and hashCode. gatewaySecret signs the
 * app state sent to the gateway.
 */
data class Environment(
    var name: String,
    var platformUrl: String,
    var webUrl: String,
    var geoUrl: String,
    var gatewayUrl: String,
    var gatewayAclAndroid: String,
    var cmsUrl: String,
    val brandId: Int,
    val defaultJurisdiction: String,
    val gatewaySecret: String
) {
    @JvmName("defaultJurisdictionOf")
    fun getDefaultJurisdiction(): String = defaultJurisdiction
}
