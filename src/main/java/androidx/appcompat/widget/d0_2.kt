package androidx.appcompat.widget

/**
 * The start of a data class's toString under the R8 name the decompiled sources use.
 */
@Suppress("ClassName")
object d0_2 {
    @JvmStatic fun r(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
