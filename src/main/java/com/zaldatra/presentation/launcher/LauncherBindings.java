/*
 * Abstract type with one empty concrete subclass, Default, and no other members.
 */
package com.zaldatra.presentation.launcher;

public abstract class LauncherBindings {

    public static final class Default extends LauncherBindings {
    }
}
