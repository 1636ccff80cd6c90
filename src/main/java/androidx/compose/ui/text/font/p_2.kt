package androidx.compose.ui.text.font

/** FontWeight.Medium under the R8 name the decompiled sources use. */
@Suppress("ClassName")
object p_2 {
    @JvmField val d = FontWeight.Medium
}
