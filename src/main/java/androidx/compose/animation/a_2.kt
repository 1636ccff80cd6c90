package androidx.compose.animation

/**
 * The end of a data class's toString under the R8 name the decompiled sources use.
 */
@Suppress("ClassName")
object a_2 {
    @JvmStatic fun n(builder: StringBuilder, a: String, b: String, c: String, d: String) =
        builder.append(a).append(b).append(c).append(d).toString()

    /** A string concatenation, as R8 outlines it. */
    @JvmStatic fun j(a: String, b: String) = a + b
}
