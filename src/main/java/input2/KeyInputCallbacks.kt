/*
 * Bridges Compose's key-input callbacks to methods that take android.view.KeyEvent. The two
 * overrides unwrap nativeKeyEvent and forward it: the preview pass goes to onPreviewKeyEvent and
 * the normal pass to onKeyEvent.
 */
package input2

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

/**
 * What a key-input node answers, on the platform's KeyEvent; as a Compose KeyInputModifierNode it
 * hears the focused node's key events through these two.
 */
interface KeyInputCallbacks : KeyInputModifierNode {
  fun onPreviewKeyEvent(event: KeyEvent): Boolean

  fun onKeyEvent(event: KeyEvent): Boolean

  /**
   * Returning true from either handler consumes the event, so Compose stops dispatching it.
   */
  override fun onPreKeyEvent(event: androidx.compose.ui.input.key.KeyEvent): Boolean = onPreviewKeyEvent(event.nativeKeyEvent)

  override fun onKeyEvent(event: androidx.compose.ui.input.key.KeyEvent): Boolean = onKeyEvent(event.nativeKeyEvent)
}
