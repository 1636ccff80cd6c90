package com.zaldatra.ui;

/**
 * Declares no values; INSTANCE is its only static field.
 */
public final class EmptyTokens {
    public static final EmptyTokens INSTANCE = new EmptyTokens();
}
