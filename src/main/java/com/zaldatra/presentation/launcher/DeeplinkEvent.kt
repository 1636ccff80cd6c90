package com.zaldatra.presentation.launcher

/**
 * A link the launcher opens outside the app.
 */
open class DeeplinkEvent(val url: String)
