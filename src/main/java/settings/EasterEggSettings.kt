/*
 * A plain holder that exposes its three constructor flags as read-only properties; nothing is
 * checked or derived.
 */
package settings

/**
 * The easter egg's vertical switches as EasterEggDataStore saves them; overriding the other settings
 * is what turns the vertical settings on.
 */
class EasterEggSettings(casino: Boolean, sports: Boolean, shouldOverrideOtherSettings: Boolean) {
    val isCasinoEnabled = casino
    val isSportsEnabled = sports
    /**
     * The override flag is carried over unchanged under this name.
     */
    val areVerticalSettingsEnabled = shouldOverrideOtherSettings
}
