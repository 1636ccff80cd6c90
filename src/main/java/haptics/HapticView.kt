/*
 * Implements Haptic by having the given View perform text-handle-move haptic feedback.
 */
package haptics

import android.view.HapticFeedbackConstants
import android.view.View

class HapticView(val view: View) : Haptic {
    override fun performHaptic() {
        view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
}
