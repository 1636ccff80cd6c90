package j0

/** Dp under the R8 name the decompiled sources use. */
typealias e_2 = androidx.compose.ui.unit.Dp
