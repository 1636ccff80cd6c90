/*
 * Maps each DrawerContent to one AppsFlyer event: a group is logged under its enum constant's name
 * in lower case with an empty map, and a balance item under one fixed event name with its three
 * strings as values.
 */
package analytics

import com.zaldatra.domain.model.AppsFlyer

/**
 * Sends each tracked content to AppsFlyer as an event.
 */
class AnalyticsTracker(private val appsFlyer: AppsFlyer) {

    fun track(content: DrawerContent) {
        when (content) {
            is DrawerContent.DrawerGroup -> appsFlyer.logAppsFlyerEvent(content.name.lowercase(), emptyMap())
            is DrawerContent.DrawerGroupItem -> appsFlyer.logAppsFlyerEvent(
                USER_BALANCE_EVENT,
                mapOf("cash" to content.cash, "bonus" to content.bonus, "jurisdiction" to content.jurisdiction)
            )
        }
    }

    private companion object {
        const val USER_BALANCE_EVENT = "user_balance"
    }
}
