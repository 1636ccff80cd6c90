package l

/** RoundedCornerShape under the R8 name the decompiled sources use. */
typealias f_2 = androidx.compose.foundation.shape.RoundedCornerShape
