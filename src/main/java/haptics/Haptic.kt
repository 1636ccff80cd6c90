/*
 * A single-method contract, so callers can ask for haptic feedback without knowing how it is
 * produced.
 */
package haptics

/**
 * Something that can give the user a short haptic tick.
 */
interface Haptic {
    fun performHaptic()
}
