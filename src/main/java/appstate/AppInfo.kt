/*
 * Holds the app name, version and build as one value object, compared by value.
 */
package appstate

data class AppInfo(val name: String, val version: String, val build: String)
