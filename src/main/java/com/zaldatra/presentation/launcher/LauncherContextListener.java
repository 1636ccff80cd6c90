/*
 * Hooks injection into the activity's context-available callback, reading and setting the shared
 * injected flag on LauncherActivityBase.
 */
package com.zaldatra.presentation.launcher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/* Injects the activity the first time its context becomes available. */
public final class LauncherContextListener implements OnContextAvailableListener {
    public final LauncherActivityBase activity;

    public LauncherContextListener(LauncherActivityBase launcherActivityBase) {
        this.activity = launcherActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag turns later callbacks into no-ops. The activity must be a LauncherActivity and
        // its component a LauncherActivityInjector, or the casts throw ClassCastException.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((LauncherActivityInjector) this.activity.generatedComponent()).injectLauncherActivity((LauncherActivity) this.activity);
        }
    }
}
