/*
 * Runs two actions directly. AccessibleSetter returns the field it was given and leaves it
 * accessible, here a private field of a nested class. SystemPropertyAction returns the value of a
 * system property that is set, and null for one that is not.
 */
package security

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PrivilegedActionsTest {
    private class Holder {
        private val hidden = 1
    }

    @Test
    fun accessibleSetterOpensTheGivenMember() {
        val field = Holder::class.java.getDeclaredField("hidden")
        assertSame(field, AccessibleSetter(field).run())
        assertTrue(field.canAccess(Holder()))
    }

    @Test
    fun systemPropertyActionReadsThePropertyOrNull() {
        System.setProperty("security.test.key", "value")
        assertEquals("value", SystemPropertyAction("security.test.key").run())
        assertNull(SystemPropertyAction("security.test.unset").run())
    }
}
