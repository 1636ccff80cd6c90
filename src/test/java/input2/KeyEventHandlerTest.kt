/*
 * Builds KeyEventHandler with null and a handler that records what it receives. For an Enter
 * key-down, onPreKeyEvent returns false, while onKeyEvent returns the recorder's true and hands it
 * the Android event, wrapped in KeyEventWrapper, exactly once.
 */
package input2

import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyEventHandlerTest {
    @Test
    fun handlersDecideAndAMissingOneLeavesTheEvent() {
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
        val seen = mutableListOf<KeyEventWrapper>()
        val node = KeyEventHandler(null) { seen += it; true }
        assertFalse(node.onPreKeyEvent(androidx.compose.ui.input.key.KeyEvent(event)))
        assertTrue(node.onKeyEvent(androidx.compose.ui.input.key.KeyEvent(event)))
        assertEquals(listOf(KeyEventWrapper(event)), seen)
    }
}
