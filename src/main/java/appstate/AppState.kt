/*
 * Groups app and device details with an iss value that has a default.
 */
package appstate

data class AppState(
  val app: AppInfo,
  val device: DeviceInfo,
  val iss: String = "examplevendor"
)
