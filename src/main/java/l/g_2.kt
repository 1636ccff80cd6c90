package l

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(size.dp) under the R8 name the decompiled sources use. */
@Suppress("ClassName")
object g_2 {
    @JvmStatic fun a(size: Int) = RoundedCornerShape(size.dp)
}
