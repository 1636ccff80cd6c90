/*
 * Only color, fontSize, fontWeight and lineHeight can change; every other property keeps the
 * style's value whatever the mask holds.
 */
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * TextStyle.copy for Java callers: a cleared bit of mask takes the argument (bit 0 color,
 * 1 fontSize, 2 fontWeight, 17 lineHeight), a set bit keeps the style's own value. The two unnamed
 * arguments are always null.
 */
@Suppress("ClassName")
object v_2 {
    /**
     * With mask 0x20006, bits 1, 2 and 17 are set, so the style keeps its size, weight and line
     * height and takes only the new color.
     */
    @JvmStatic
    @JvmName("b")
    fun b(style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, unused1: Any?,
          unused2: Any?, lineHeight: TextUnit, mask: Int) = style.copy(
        color = if (mask and 1 == 0) color else style.color,
        fontSize = if (mask and 2 == 0) fontSize else style.fontSize,
        fontWeight = if (mask and 4 == 0) fontWeight else style.fontWeight,
        lineHeight = if (mask and 0x20000 == 0) lineHeight else style.lineHeight,
    )
}
