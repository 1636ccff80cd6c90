/*
 * Provides the corner shape shared by primary buttons, a 15dp radius.
 */
package com.zaldatra.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object PrimaryButtonDefaults {
    /**
     * The only shape here, built from 15 when the object loads.
     */
    val shape = RoundedCornerShape(15.dp)
}
