package com.zaldatra.ui

/**
 * Declares no values; INSTANCE is its only static field.
 */
object EmptyTokens
