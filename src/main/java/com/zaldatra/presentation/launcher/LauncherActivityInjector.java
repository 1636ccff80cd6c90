/*
 * The activity component must implement this, because the context listener casts to it.
 */
package com.zaldatra.presentation.launcher;

public interface LauncherActivityInjector {
    void injectLauncherActivity(LauncherActivity launcherActivity);
}
