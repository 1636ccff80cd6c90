/*
 * Reports whether the system's touch exploration mode is on, and returns false when the
 * accessibility service cannot be obtained as an AccessibilityManager.
 */
package com.zaldatra.presentation.core.usecases

import android.content.Context
import android.view.accessibility.AccessibilityManager

class IsAccessibilityReaderEnabledUseCase(private val context: Context) {
    operator fun invoke(): Boolean {
        return (context.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isTouchExplorationEnabled ?: false
    }
}
