package androidx.compose.ui.graphics

/** Color.White under the R8 name the decompiled sources use (u_2.d is the same colour packed). */
val Color.Companion.d: Color get() = White
