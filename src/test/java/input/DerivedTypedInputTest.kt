/*
 * DerivedTypedInput's type starts at the constructor's value and follows the InputEvent put into
 * state; InputEvent 1, 2 and 3 print as Touch, Keyboard and Error.
 */
package input

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DerivedTypedInputTest {
    @Test
    fun typeFollowsTheStateAndEventsNameTouchOrKeyboard() {
        val input = DerivedTypedInput(1) { true }
        assertEquals(1, input.type)
        input.state.value = InputEvent(2)
        assertEquals(2, input.type)
        assertEquals(listOf("Touch", "Keyboard", "Error"), listOf(1, 2, 3).map { InputEvent(it).toString() })
    }
}
