/*
 * A colour crosses as its packed bits in a signed Long; the fields are set once, when the object
 * is first used.
 */
package androidx.compose.ui.graphics

/**
 * Color's members for Java callers, which can't call Color's own JVM names: the White and
 * Transparent constants as packed longs, the class's stability flag, and toString of a packed colour.
 */
@Suppress("ClassName")
object u_2 {
    @JvmField val d = Color.White.value.toLong()
    @JvmField val h = Color.Transparent.value.toLong()
    @JvmField val j = 0
    /**
     * toULong keeps the bits, so h(d) gives Color.White's text.
     */
    @JvmStatic fun h(color: Long) = Color(color.toULong()).toString()
}
