/*
 * Holds the device name, operating system and OS version, compared by value.
 */
package appstate

data class DeviceInfo(val name: String, val os: String, val osVersion: String)
