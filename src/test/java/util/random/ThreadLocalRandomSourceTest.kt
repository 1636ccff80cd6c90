/*
 * Draws 100 times from each bounded method of ThreadLocalRandomSource and requires every value to
 * fall within its bounds, the lower one included and the upper one excluded.
 */
package util.random

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric: kotlin.random.Random reads android.os.Build when it is on the class path.
@RunWith(RobolectricTestRunner::class)
class ThreadLocalRandomSourceTest {
    @Test
    fun drawsWithinTheAskedBounds() {
        val random = ThreadLocalRandomSource()
        repeat(100) {
            assertTrue(random.nextInt(3, 7) in 3 until 7)
            assertTrue(random.nextLong(5L) in 0L until 5L)
            assertTrue(random.nextDouble(2.0).let { it >= 0.0 && it < 2.0 })
        }
    }
}
