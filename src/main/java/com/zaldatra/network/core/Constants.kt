/*
 * Holds shared compile-time values for the network layer: a user-agent header pair, response-code
 * and session markers, URL fragments, a flag name and a fallback jurisdiction.
 */
package com.zaldatra.network.core

object Constants {
    const val HEADER_KEY_USER_AGENT = "user-agent"
    const val HEADER_VALUE_USER_AGENT = "android"
    const val MAINTENANCE_ERROR_CODE = 503
    const val SESSION_KEY = "sid="
    const val RESPONSE_CODE_DEFAULT = 0
    const val FORCE_LOGOUT_ERROR_CODE = 254
    const val GEO_COMPLY_TROUBLESHOOTER = "troubleshooter"
    const val WEB_LOGIN_URL_REGEX_END = "/login?[a-zA-Z0-9?%=/&]+"
    const val USER_MESSAGES_URL_SUFFIX = "/user-messages"
    const val FLAG_MIGRATED_ONBOARDING = "migrated_onboarding"
    const val DEFAULT_JURISDICTION = "US-MA"
}
