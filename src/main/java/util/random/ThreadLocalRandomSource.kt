/*
 * Adapts ThreadLocalRandom to Kotlin's Random API so that each call uses the calling thread's
 * generator. The suppressions allow extending Kotlin's internal AbstractPlatformRandom. The
 * overridden ranged methods go straight to ThreadLocalRandom's own bounded versions, and the
 * remaining methods go through impl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

@Suppress("EXPOSED_SUPER_CLASS")
class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
