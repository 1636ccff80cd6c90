/*
 * Collects spacing and heights, plus two white text styles: a 14sp regular one and a 20sp bold
 * one, each with its own line height.
 */
package com.zaldatra.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zaldatra.ui.core.BoldFont
import com.zaldatra.ui.core.NormalFont

object TextStyles {
    val cornerPadding = 16.dp

    val headerHeight = 169.dp

    val buttonHeight = 59.dp

    val fieldSpacing = 32.dp

    /**
     * Both styles differ only in font and sizes: 14 and 20 here, 20 and 28 below.
     */
    val normalTextStyle = NormalFont.copy(color = Color.White, fontSize = 14.sp, lineHeight = 20.sp)
    val boldTextStyle = BoldFont.copy(color = Color.White, fontSize = 20.sp, lineHeight = 28.sp)
}
