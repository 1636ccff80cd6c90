/*
 * Holds one SessionTimerHelper instance, exposed as a public read-only property.
 */
package com.zaldatra.presentation.casino.customViews

import com.zaldatra.presentation.core.helper.SessionTimerHelper

class SessionTimerHolder(
    val sessionTimerHelper: SessionTimerHelper
)
