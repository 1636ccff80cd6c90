/*
 * Wraps a single string value used as the AppsFlyer key.
 */
package app.config

data class AppsFlyerKey(val value:String)
