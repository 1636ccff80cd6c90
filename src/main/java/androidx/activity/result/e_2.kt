package androidx.activity.result

/**
 * One step of a data class's hashCode under the R8 name the decompiled sources use:
 * (acc + hash of value) * factor.
 */
@Suppress("ClassName")
object e_2 {
    @JvmStatic fun f(value: Long, acc: Int, factor: Int) = (acc + value.hashCode()) * factor
}
