/*
 * Holds one bottom navigation tab's label, drawable icon, spoken description and id.
 */
package com.zaldatra.ui.components.navigation

import androidx.annotation.DrawableRes

data class BottomNavigationItemInfo(
    val label: String,
    @DrawableRes val iconId: Int,
    val contentDescription: String = "",
    val id: Int
)
