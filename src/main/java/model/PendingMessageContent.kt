/*
 * Holds one pending gateway message and derives from it a joined display text and an error
 * severity.
 */
package model

/** A message that the gateway holds for this device: its type and its texts. */
data class PendingMessageContent(val type: String?, val messages: ArrayList<String>) {
    /** The texts, one per line. */
    val message: String
        get() = messages.joinToString("\n")

    /** Whether the app must close: type "error" is hard, any other soft; null when there is no type. */
    val isHardError: Boolean?
        get() = type?.let { it == HARD_ERROR_TYPE }

    /**
     * The type match is exact and case-sensitive, so "Error" counts as soft.
     */
    private companion object {
        const val HARD_ERROR_TYPE = "error"
    }
}
