package kotlinx.coroutines

import androidx.compose.ui.unit.sp

/**
 * The Int.sp and Double.sp extensions under the R8 name the decompiled sources use (a merged
 * class, not part of coroutines). From Java the result is the packed TextUnit.
 */
@Suppress("ClassName")
object e0_2 {
    @JvmStatic @JvmName("y") fun y(value: Int) = value.sp
    @JvmStatic @JvmName("x") fun x(value: Double) = value.sp
}
