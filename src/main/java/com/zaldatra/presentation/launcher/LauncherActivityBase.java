/*
 * Base activity that lazily creates a Hilt activity component and injects the launcher activity
 * once its context is ready. The constructor registers a listener that calls generatedComponent()
 * and sets injected. The component manager is built at most once and guarded by componentLock.
 */
package com.zaldatra.presentation.launcher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LauncherActivityBase extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so a manager built under the lock is fully visible to threads that read it without
     * taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public LauncherActivityBase() {
        addOnContextAvailableListener(new LauncherContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
