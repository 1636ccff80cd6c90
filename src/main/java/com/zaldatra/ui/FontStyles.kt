/*
 * Keeps the shared caption text styles and the color they use; each caption style is a white, 12sp
 * copy of NormalFont.
 */
package com.zaldatra.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.zaldatra.ui.core.NormalFont
import com.zaldatra.ui.core.SecondaryColor

object FontStyles {
    val secondaryColor = SecondaryColor
    /**
     * Declared before the styles, which read it when the object initializes.
     */
    val defaultColor = Color.White

    // Font Styles
    // Both caption styles use identical arguments, so changing only one makes them differ.
    val captionStyle = NormalFont.copy(color = defaultColor, fontSize = 12.sp)
    val captionStyleAlt = NormalFont.copy(color = defaultColor, fontSize = 12.sp)
}
