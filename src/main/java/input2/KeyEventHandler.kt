/*
 * Compose modifier node that passes preview and regular key events, each wrapped in
 * KeyEventWrapper, to optional handlers. A missing handler returns false, so the event is left
 * unconsumed.
 */
package input2

import android.view.KeyEvent

class KeyEventHandler(
  var previewHandler: ((KeyEventWrapper) -> Boolean)?,
  var handler: ((KeyEventWrapper) -> Boolean)?
) : androidx.compose.ui.Modifier.Node(), KeyInputCallbacks {
  override fun onPreviewKeyEvent(event: KeyEvent): Boolean {
    return previewHandler?.invoke(KeyEventWrapper(event)) ?: false
  }

  override fun onKeyEvent(event: KeyEvent): Boolean {
    return handler?.invoke(KeyEventWrapper(event)) ?: false
  }
}
