/*
 * The two payloads AnalyticsTracker.track logs: each DrawerGroup constant becomes its own event
 * name, and DrawerGroupItem carries three strings as event values.
 */
package analytics

/**
 * What the user handler reports to analytics: a group event, or the user's balances in their
 * jurisdiction.
 */
sealed interface DrawerContent {
    enum class DrawerGroup : DrawerContent {
        USER_APPROVED
    }

    data class DrawerGroupItem(val cash: String, val bonus: String, val jurisdiction: String) : DrawerContent
}
