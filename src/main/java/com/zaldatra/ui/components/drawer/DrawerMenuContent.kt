/*
 * Immutable description of the drawer menu: named groups with a top padding and text-and-id items,
 * a pair of strings for the report-problem entry, optional logos and optional session figures.
 * Logos default to an empty list and session info to null, so callers may leave out both.
 */
package com.zaldatra.ui.components.drawer

data class DrawerMenuContent(
    val groups: List<Group>,
    val reportGamingProblemText: Pair<String, String>,
    val logos: List<Logo> = emptyList(),
    val sessionInfo: DrawerSessionInfo? = null
) {
    data class DrawerSessionInfo(
        val sessionTime: String?,
        val sessionWin: String?,
        val sessionLoss: String?,
        val lastLoginTime: String?,
        val currentTime: String?
    ) {
        /**
         * The companion invoke takes named arguments in the constructor's order and passes each
         * one through unchanged to the matching field.
         */
        companion object {
            /** The drawer mapper's names for the same fields. */
            operator fun invoke(sessionText: String?, dailyLimitOfWins: String?, dailyLimitOfLosses: String?, lastLoginDate: String?, systemTime: String?) =
                DrawerSessionInfo(sessionTime = sessionText, sessionWin = dailyLimitOfWins, sessionLoss = dailyLimitOfLosses, lastLoginTime = lastLoginDate, currentTime = systemTime)
        }
    }

    data class Group(
        val name: String,
        val paddingTop: Float,
        val items: List<GroupItem>
    )

    data class GroupItem(
        val text: String,
        val id: Int
    )

    data class Logo(
        val imageUrl: String,
        val contentUrl: String,
        val isExternal: Boolean?
    )
}
